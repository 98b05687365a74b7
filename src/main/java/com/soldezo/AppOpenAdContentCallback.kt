/*
 * Full-screen callbacks for one app-open ad. Dismissal and a failure to show are handled alike:
 * the stored ad is cleared, the showing flag is reset, the listener is told, and the next load
 * starts.
 */
package com.soldezo

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/** When the app-open ad closes or fails to show, the app goes on and the next ad loads. */
class AppOpenAdContentCallback(
    private val helper: AppOpenAdShowHelper,
    private val listener: AppOpenManager.OnShowAdCompleteListener,
    private val appOpenManager: AppOpenManager,
    private val activity: Activity
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // The ad is cleared first because an app-open ad is shown once. The listener then runs
        // before the reload begins.
        appOpenManager.appOpenAd = null
        helper.isShowingAd = false
        listener.onShowAdComplete()
        appOpenManager.loadAd(activity)
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        appOpenManager.appOpenAd = null
        helper.isShowingAd = false
        listener.onShowAdComplete()
        appOpenManager.loadAd(activity)
    }
}
