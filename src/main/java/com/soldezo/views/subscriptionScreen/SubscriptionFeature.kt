/*
 * Two values naming subscription-related features: seeing ads and using fonts.
 */
package com.soldezo.views.subscriptionScreen

enum class SubscriptionFeature {
    SeeADS,
    UseFonts
}
