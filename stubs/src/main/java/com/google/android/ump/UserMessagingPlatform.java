// Stand-in for Google's User Messaging Platform (UMP consent SDK, not served here): the members
// the app calls. No consent form is ever required here, so a consent update marks consent as not
// required, ads may then be requested, and the form step completes at once with no error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {}

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) consentInformation = new ConsentInformation();
        return consentInformation;
    }

    /**
     * Calls back on the spot without any form, whereas UMP shows its form first when consent is
     * required.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
