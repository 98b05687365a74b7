// Stand-in for UMP's consent information (see UserMessagingPlatform).
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;

    private int consentStatus = UNKNOWN;

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    ConsentInformation() {}

    /**
     * Succeeds at once on the caller's thread, ignoring the parameters and the failure listener;
     * UMP checks with its server first.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        consentStatus = NOT_REQUIRED;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean canRequestAds() {
        return consentStatus == NOT_REQUIRED;
    }
}
