/*
 * Sets up app-wide services at process start: Firebase, feature flags, crash reporting and the
 * daily content work schedule. WorkManager takes its configuration from this class instead of
 * starting itself.
 */
package com.soldezo

import android.app.Application
import androidx.work.Configuration
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.soldezo.helper.scheduleDailyContentWork
import com.soldezo.views.subscriptionScreen.FeatureFlagManager

class MyApplication : Application(), Configuration.Provider {

    /** WorkManager starts on demand with this configuration, the first time the app asks for it. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    companion object {
        // Hashed device ID listed as a test device in the ad request configuration.
        val TEST_DEVICE_HASHED_ID: String = "TEST_DEVICE_HASHED_ID_PLACEHOLDER"
    }


    override fun onCreate() {
        // Firebase is initialized before the feature flags and Crashlytics, which are set up after
        // it.
        super.onCreate()

        // Initialize Firebase
        FirebaseApp.initializeApp(this)

        FeatureFlagManager.initialize()
        // Set up test device IDs for AdMob
        RequestConfiguration.Builder()
            .setTestDeviceIds(listOf(TEST_DEVICE_HASHED_ID))

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // Scheduled on every process start.
        scheduleDailyContentWork(this)
    }


}
