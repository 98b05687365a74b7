/*
 * Sends screen views, custom events and user actions to Firebase Analytics, turning optional
 * parameter maps into a Bundle through toBundle before logging; a null map logs the event without
 * parameters.
 */
package com.soldezo.helper

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase

class AnalyticsManager : AnalyticsProtocol {

    val analytics: FirebaseAnalytics = Firebase.analytics

    override fun trackScreenView(screenName: String) {
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        }
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    override fun trackCustomEvent(eventName: String, parameters: Map<String, Any>?) {
        val params = parameters?.toBundle()
        analytics.logEvent(eventName, params)
    }

    override fun trackUserAction(actionName: ButtonName, parameters: Map<String, Any>?) {
        val params = parameters?.toBundle()
        analytics.logEvent(actionName.value, params)
    }

    companion object {
        /**
         * Lazily created shared instance, built on first access; direct constructor calls still
         * create separate instances.
         */
        val shared: AnalyticsManager by lazy { AnalyticsManager() }
    }
}
