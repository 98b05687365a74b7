// Stand-in for UMP's consent form listener (see UserMessagingPlatform).
package com.google.android.ump;

/**
 * Has no show method, unlike UMP's form.
 */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
