/*
 * Loads one app-open ad at a time and keeps it with its load time. The show helper and the content
 * callback read and clear appOpenAd.
 */
package com.soldezo

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

/** Loads the app-open ad that AppOpenAdShowHelper shows. */
class AppOpenManager(val context: Context) {
    /** The ad last loaded, kept until it is shown. */
    var appOpenAd: AppOpenAd? = null

    /** When the ad was loaded, in milliseconds since the epoch. */
    var loadTime: Long = 0

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    /**
     * Each call starts a new load. A later success overwrites the stored ad and its time. A
     * failure clears the ad but leaves loadTime as it was.
     */
    fun loadAd(activity: Activity) {
        AppOpenAd.load(
            activity,
            context.getString(R.string.ad_app_open),
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    loadTime = Date().time
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    appOpenAd = null
                }
            }
        )
    }
}
