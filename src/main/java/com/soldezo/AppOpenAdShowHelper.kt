/*
 * Decides whether the app open ad held by AppOpenManager can be shown, then either shows it or
 * reports completion at once and starts a new load. The ad and its load time are read live from
 * the manager on every access, so a fresh load there is seen here at once. Showing needs a loaded
 * ad whose age is under the limit and no ad already on screen.
 */
package com.soldezo

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.appopen.AppOpenAd
import com.soldezo.ad.GoogleMobileAdsConsentManager
import java.util.Date

class AppOpenAdShowHelper(private val appOpenManager: AppOpenManager) {

    private val appOpenAd: AppOpenAd? get() = appOpenManager.appOpenAd
    private var isLoadingAd: Boolean = false
    /**
     * Internal; the helper passes itself to the content callback, which can reach this flag.
     */
    internal var isShowingAd: Boolean = false

    private val loadTime: Long get() = appOpenManager.loadTime
    private val consentManager: GoogleMobileAdsConsentManager =
        GoogleMobileAdsConsentManager.getInstance(appOpenManager.context)


    fun showAdIfAvailable(
        activity: Activity,
        onShowAdCompleteListener: AppOpenManager.OnShowAdCompleteListener
    ) {
        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd) {
            Log.d("AppOpenManager", "The app open ad is already showing.")
            return
        }

        // The ad is available when it is loaded and less than four hours old.
        val isAdAvailable = appOpenAd != null && Date().time - loadTime < 14400000L

        // If the app open ad is not available yet, invoke the callback then load the ad.
        if (!isAdAvailable) {
            Log.d("AppOpenManager", "The app open ad is not ready yet.")
            // The listener is called before any load starts, so the caller is never kept waiting
            // on a load.
            onShowAdCompleteListener.onShowAdComplete()

            // A new load is requested only when consent allows ad requests; otherwise nothing is
            // loaded.
            val canRequestAds = consentManager.canRequestAds
            if (canRequestAds) {
                appOpenManager.loadAd(activity)
            }
            return
        }

        Log.d("AppOpenManager", "Will show ad.")

        // The callback is attached before show so that every full-screen event from this display
        // reaches it.
        appOpenAd?.fullScreenContentCallback = AppOpenAdContentCallback(this, onShowAdCompleteListener, appOpenManager, activity)

        // Set before show so that a second call arriving while the ad is up returns early.
        isShowingAd = true
        appOpenAd?.show(activity)
    }
}
