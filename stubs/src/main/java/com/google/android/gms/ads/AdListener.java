// Stand-in for the AdMob SDK's ad listener (see AdLoader).
package com.google.android.gms.ads;

/**
 * Only two of the SDK listener's callbacks exist here.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdLoaded() {}
}
