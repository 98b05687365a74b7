package com.soldezo.views.subscriptionScreen

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

object FeatureFlagManager {

    private val remoteConfig by lazy { FirebaseRemoteConfig.getInstance() }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var initialized = false

    // Configure Firebase Remote Config once and start fetching the latest values
    fun initialize() {
        // Later calls return early, so only the first call starts a fetch.
        if (!initialized) {
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0) // No minimum interval between fetches
                .build()
            remoteConfig.setConfigSettingsAsync(configSettings)

            // Launch the coroutine to fetch and activate asynchronously
            scope.launch {
                fetchAndActivate()
            }
            initialized = true
        }
    }

    // Fetch and activate the latest values from Firebase Remote Config
    private suspend fun fetchAndActivate() {
        // Failures are only logged and never rethrown. Lookups keep using the previously activated
        // values or the FeatureFlag defaults.
        try {
            val fetchSuccessful = remoteConfig.fetchAndActivate().await()
            if (fetchSuccessful) {
                println("Remote config fetched and activated.")
            } else {
                println("Remote config fetch was not successful.")
            }
        } catch (e: Exception) {
            println("Error fetching remote config: ${e.message}")
        }
    }

    // Check if a feature is enabled, with fallback logic
    fun isFeatureEnabled(feature: FeatureFlag): Boolean {
        return try {
            // An empty prefix lists every known key. A key missing from Remote Config then falls
            // back to the flag's own default, not to Remote Config's false or 0.
            if (remoteConfig.getKeysByPrefix("").contains(feature.key)) {
                when (feature) {
                    is FeatureFlag.BooleanFlag -> remoteConfig.getBoolean(feature.key)
                    is FeatureFlag.IntFlag -> remoteConfig.getLong(feature.key) > 0
                }
            } else {
                when (feature) {
                    is FeatureFlag.BooleanFlag -> feature.defaultValue
                    is FeatureFlag.IntFlag -> feature.defaultIntValue > 0
                }
            }
        } catch (e: Exception) {
            println("Error retrieving feature flag: ${e.message}")
            // Any lookup error gives the same result as a missing key.
            when (feature) {
                is FeatureFlag.BooleanFlag -> feature.defaultValue
                is FeatureFlag.IntFlag -> feature.defaultIntValue > 0
            }
        }
    }

    // Raw remote config value of a feature as a string
    fun getFeatureValue(feature: FeatureFlag): String {
        // There is no fallback to the FeatureFlag default here when the key is missing.
        return remoteConfig.getString(feature.key)
    }
}
