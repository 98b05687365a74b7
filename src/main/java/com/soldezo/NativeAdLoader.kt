/*
 * Fills the model's four native ad states one after another, and skips all loading when the
 * CAN_SEE_ADS flag is off.
 */
package com.soldezo

import com.soldezo.ad.loadNativeAd
import com.soldezo.views.subscriptionScreen.FeatureFlag
import com.soldezo.views.subscriptionScreen.FeatureFlagManager

class NativeAdLoader(private val model: MainActivityModel) {
    suspend fun load() {
        // With the flag off, no request is made and the ad states keep whatever values they
        // already hold.
        if (!FeatureFlagManager.isFeatureEnabled(FeatureFlag.CAN_SEE_ADS)) return

        model._homeAd.value = loadNativeAd(model.context, model.context.getString(
            R.string.ad_home_native_1))
        model._homeAd2.value = loadNativeAd(model.context, model.context.getString(
            R.string.ad_home_native_2))
        model._sectionAd.value = loadNativeAd(model.context, model.context.getString(
            R.string.ad_section_native_1))
        model._contentAd.value = loadNativeAd(model.context, model.context.getString(
            R.string.ad_content_native_1))
    }
}
