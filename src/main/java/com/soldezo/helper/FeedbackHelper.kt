/*
 * Reports user feedback about an AI response to Crashlytics by setting four custom keys and
 * recording a non-fatal exception named after the category.
 */
package com.soldezo.helper

import com.google.firebase.crashlytics.FirebaseCrashlytics

class FeedbackHelper {
    companion object {
        fun submitFeedback(category: String, details: String, userMessage: String, aiResponse: String) {

            val crashlytics = FirebaseCrashlytics.getInstance()

                crashlytics.setCustomKey("feedback_category", category)
                crashlytics.setCustomKey("feedback_details", details)
                crashlytics.setCustomKey("user_message", userMessage)
                crashlytics.setCustomKey("ai_response", aiResponse)

                // The keys are set first so they are attached to this report.
                crashlytics.recordException(Exception("User Feedback: $category"))

        }
    }
}
