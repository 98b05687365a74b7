// Stand-in for the AdMob SDK's native ad loader (play-services-ads is an ad service, not rebuilt
// here). There is no ad server: every load ends, on the main thread, in onAdFailedToLoad with
// "no fill", so no ad is ever shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    public static final int ERROR_CODE_NO_FILL = 3;

    private final AdListener listener;
    private boolean loading;

    private AdLoader(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (listener != null) listener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No ad to show."));
        });
    }

    public static class Builder {
        private AdListener listener;

        /**
         * Context and ad unit id are ignored; the SDK uses them to address its request.
         */
        public Builder(Context context, String adUnitId) {}

        /**
         * The native-ad listener is dropped, unlike in the SDK.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoaded) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
