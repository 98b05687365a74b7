// Stand-in for the AdMob SDK's full-screen ad callback (see appopen.AppOpenAd).
package com.google.android.gms.ads;

/**
 * Lacks the SDK's click and impression callbacks.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError error) {}

    public void onAdShowedFullScreenContent() {}
}
