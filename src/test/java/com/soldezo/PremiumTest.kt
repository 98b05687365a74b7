/*
 * Checks the premium and gating layer. It covers the premium sheet and a failed purchase through
 * AppDriver, the default feature flags, tier-based access in SubscriptionFeatureManager, the
 * review launch counter and the update check. SubscriptionFeatureManager is obtained through
 * getInstance, and a tier set in one test would carry into the next, so tearDown always resets it
 * to Free before closing the driver or settling. Tests reach the main activity's viewModel and
 * billingHelper through app.activity.
 */
package com.soldezo

import android.app.Activity
import app.travu.helper.InAppUpdateManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.soldezo.views.subscriptionScreen.FeatureFlag
import com.soldezo.views.subscriptionScreen.FeatureFlagManager
import com.soldezo.views.subscriptionScreen.SubscriptionFeature
import com.soldezo.views.subscriptionScreen.SubscriptionFeatureManager
import com.soldezo.views.subscriptionScreen.UserTier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Premium and billing, flags and tier, ads, review and update. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private var app: AppDriver? = null
    private val features = SubscriptionFeatureManager.getInstance()

    @After
    fun tearDown() {
        features.updateUserTier(UserTier.Free)
        app?.close() ?: AppDriver.settle()
    }

    @Test
    fun thePremiumSheetOffersNoProductWithoutPlayAndAFailedPurchaseLeavesTheUserFree() {
        val app = AppDriver().also { app = it }
        app.click("Go Premium")
        assertTrue(app.hasText("Upgrade to Premium") && app.hasText("No ads"))
        // With no Play billing available in the test, the product list stays empty.
        assertEquals(emptyList<Any>(), app.activity.viewModel.availableProducts.value)
        // Passing BILLING_UNAVAILABLE straight into onPurchasesUpdated acts as a failed purchase,
        // and idle runs the pending work so that the toast appears.
        app.activity.billingHelper!!.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE).build(), null
        )
        app.idle()
        assertEquals("The purchase failed. Please try again.", ShadowToast.getTextOfLatestToast())
        assertEquals(UserTier.Free, features.getCurrentUserTier())
        assertEquals("ads stay on for a free user", true, features.getFeatureAvailability().value[SubscriptionFeature.SeeADS])
    }

    @Test
    fun theFlagDefaultsGateChatAndAdsAndTheAdStandInFillsNoSlot() {
        val app = AppDriver().also { app = it }
        assertTrue(FeatureFlagManager.isFeatureEnabled(FeatureFlag.CAN_USE_CHAT_BOT) && app.hasText("Chat"))
        assertFalse(FeatureFlagManager.isFeatureEnabled(FeatureFlag.CAN_SEE_APP_OPEN_ADS))
        assertTrue(FeatureFlagManager.isFeatureEnabled(FeatureFlag.CHAT_BOT_CHARACTER_LIMIT))
        // The condition never holds, so this only lets time pass for any ad loading. Every ad slot
        // must still be null afterwards.
        app.waitFor(3) { false }
        val model = app.activity.viewModel
        listOf(model.homeAd, model.homeAd2, model.sectionAd, model.contentAd).forEach { assertNull(it.value) }
        assertTrue(app.hasText("Chapters"))
    }

    @Test
    fun theTierGatesFontsAndAds() {
        // A Free user passes this check with 1 but not with 2, while Pro passes it with 5.
        assertTrue(features.canUseFeature(SubscriptionFeature.UseFonts, 1))
        assertFalse(features.canUseFeature(SubscriptionFeature.UseFonts, 2))
        assertEquals(true, features.getFeatureAvailability().value[SubscriptionFeature.SeeADS])
        features.updateUserTier(UserTier.Pro)
        assertTrue(features.canUseFeature(SubscriptionFeature.UseFonts, 5))
        // In the availability map, SeeADS switches from true to false when the tier becomes Pro.
        assertEquals(false, features.getFeatureAvailability().value[SubscriptionFeature.SeeADS])
    }

    @Test
    fun reviewIsAskedOnTheSecondLaunchAndTheUpdateCheckEndsQuietly() {
        // Opening and closing one driver counts as the first launch, so the next launch makes
        // launch_count read 2.
        AppDriver().close()
        val app = AppDriver().also { app = it }
        app.idle(4000)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("in_app_review_prefs", 0)
        assertEquals(2, prefs.getInt("launch_count", 0))
        var outcome = ""
        // Either callback ends the wait, so the test only requires the update check to finish in
        // time.
        InAppUpdateManager(app.activity as Activity, object : InAppUpdateManager.InAppUpdateCallBack {
            override fun inAppUpdateFailure() { outcome = "failure" }
            override fun isNotUpdateAvailable() { outcome = "none" }
        }).checkUpdateAvailable()
        assertTrue(app.waitFor(5) { outcome.isNotEmpty() })
    }
}
