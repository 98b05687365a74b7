package com.soldezo

import android.app.Activity

/**
 * Holds one process-wide Activity reference in a mutable property.
 */
object GeneralUtils {
    /** The activity that gathered ad consent. */
    var isConsent: Activity? = null
}
