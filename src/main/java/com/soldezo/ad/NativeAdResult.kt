/*
 * Wraps the Mobile Ads callback-based native ad loader in a suspend function that resumes with the
 * loaded ad or with null.
 */
package com.soldezo.ad

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/** A loaded native ad, handed to the screens that show an ad slot. */
class NativeAdResult(val nativeAd: NativeAd)

/** Loads one native ad for the unit; null when none is filled or the load fails. */
suspend fun loadNativeAd(context: Context, adUnitId: String): NativeAdResult? =
    withContext(Dispatchers.Main) {
        /**
         * The load always starts on the main thread, so callers may use any dispatcher. The
         * isActive checks prevent a second resume: whichever callback arrives first decides the
         * result, and a cancelled caller ignores both.
         */
        suspendCancellableCoroutine { continuation ->
            AdLoader.Builder(context, adUnitId)
                .forNativeAd { ad -> if (continuation.isActive) continuation.resume(NativeAdResult(ad)) }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        if (continuation.isActive) continuation.resume(null)
                    }
                })
                .build()
                .loadAd(AdRequest.Builder().build())
        }
    }
