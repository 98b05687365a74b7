// Stand-in for the AdMob SDK's load error (see AdLoader).
package com.google.android.gms.ads;

/**
 * No response info, unlike the SDK's.
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
