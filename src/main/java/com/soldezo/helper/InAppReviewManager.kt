/*
 * Shows the Play in-app review dialog on selected app launches, counting launches in private
 * shared preferences. showReviewOnSecondAndFifthLaunch is meant to run once per launch: it bumps
 * the counter and, on a matching count, schedules requestReview. requestReview fetches review
 * info, launches the flow, and then sets a flag that stops later prompts.
 */
package com.soldezo.helper

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class InAppReviewManager(context: Context) {
    private val reviewManager: ReviewManager = ReviewManagerFactory.create(context)
    private val preferences = context.getSharedPreferences("in_app_review_prefs", Context.MODE_PRIVATE)

    fun requestReview(activity: Activity, onComplete: (() -> Unit)? = null) {
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                // The flow completes whether or not a dialog was shown or rated, so the flag is
                // set after any launched flow.
                flow.addOnCompleteListener {
                    preferences.edit().putBoolean("review_completed", true).apply()
                    onComplete?.invoke()
                }
            } else {
                onComplete?.invoke()
            }
        }
    }

    fun showReviewOnSecondAndFifthLaunch(activity: Activity) {
        if (preferences.getBoolean("review_completed", false)) {
            Log.d("InAppReviewManager", "Review already completed. Not showing again.")
            return
        }

        val launchCount = preferences.getInt("launch_count", 0)
        val newLaunchCount = launchCount + 1
        preferences.edit().putInt("launch_count", newLaunchCount).apply()

        // Second launch, then every fifth launch after it
        if (newLaunchCount == 2 || (newLaunchCount > 2 && (newLaunchCount - 2) % 5 == 0)) {
            // Counts 2, 7, 12 and so on match; the request runs 3000 ms later on the main thread,
            // using the activity passed here.
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                requestReview(activity)
                Log.d("InAppReviewManager", "Requested review on app launch $newLaunchCount.")
            }, 3000)
        }
    }
}
