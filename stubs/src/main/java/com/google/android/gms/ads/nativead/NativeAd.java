// Stand-in for the AdMob SDK's native ad (see AdLoader, which never delivers one).
package com.google.android.gms.ads.nativead;

/**
 * Only a few of the SDK's native ad fields exist here.
 */
public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract void destroy();
}
