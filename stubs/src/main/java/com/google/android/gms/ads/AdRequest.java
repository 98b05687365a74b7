// Stand-in for the AdMob SDK's ad request (see AdLoader).
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {}

    /**
     * Takes no targeting options, unlike the SDK's builder.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
