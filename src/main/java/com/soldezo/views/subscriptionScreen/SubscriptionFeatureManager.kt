package com.soldezo.views.subscriptionScreen

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * CAN_SEE_ADS is read once, when the single instance is built. Later Remote Config changes never
 * reach freeLimits.
 */
class SubscriptionFeatureManager private constructor() : ViewModel() {

    // StateFlow for user tier
    private val userTierFlow = MutableStateFlow<UserTier>(UserTier.Free)

    // Usage limits for each feature based on tier
    private val freeLimits = mapOf(
        SubscriptionFeature.SeeADS to if (FeatureFlagManager.isFeatureEnabled(FeatureFlag.CAN_SEE_ADS)) Int.MAX_VALUE else 0,
        SubscriptionFeature.UseFonts to 2,
    )

    /**
     * A limit of 0 blocks the feature, because usage 0 is not below 0.
     */
    private val proLimits = mapOf(
        SubscriptionFeature.UseFonts to Int.MAX_VALUE,
        SubscriptionFeature.SeeADS to 0,
    )

    // StateFlow for feature availability
    private val featureAvailabilityFlow = MutableStateFlow<Map<SubscriptionFeature, Boolean>>(emptyMap())

    /**
     * Must stay below the property initializers. canUseFeature needs both limit maps and
     * featureAvailabilityFlow, and these are set in declaration order.
     */
    init {
        refreshFeatureAvailability()
    }

    // Refresh the feature availability map
    private fun refreshFeatureAvailability() {
        // Availability is checked at usage 0, so it only shows whether the tier's limit is above
        // zero.
        val updatedAvailability = SubscriptionFeature.entries.associateWith { feature ->
            canUseFeature(feature)
        }
        featureAvailabilityFlow.value = updatedAvailability
    }

    /*Gets access to view the available features*/
    fun getFeatureAvailability(): StateFlow<Map<SubscriptionFeature, Boolean>> {
        return featureAvailabilityFlow
    }

    // Check if the user can use a feature, considering usage and the limits of the user's tier
    fun canUseFeature(feature: SubscriptionFeature, currentUsage: Int = 0): Boolean {
        val limits = when (userTierFlow.value) {
            is UserTier.Free -> freeLimits
            is UserTier.Pro -> proLimits
        }
        // Features absent from a tier's map are unlimited.
        val limit = limits[feature] ?: Int.MAX_VALUE
        // Strict comparison: with the free UseFonts limit of 2, usage 0 and 1 pass and 2 fails.
        return currentUsage < limit
    }

    // Update user's tier and refresh feature availability
    fun updateUserTier(newTier: UserTier) {
        userTierFlow.value = newTier
        // Keeps the availability map in step with the new tier.
        refreshFeatureAvailability()
    }

    fun getUserTier(): StateFlow<UserTier> = userTierFlow

    fun getCurrentUserTier(): UserTier {
        return userTierFlow.value
    }

    companion object {
        // Singleton instance
        private val sharedInstance by lazy { SubscriptionFeatureManager() }

        fun getInstance(): SubscriptionFeatureManager {
            return sharedInstance
        }
    }
}
