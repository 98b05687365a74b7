/*
 * Acts as a two-argument submit handler. It sends the passed category and details, plus the
 * current values of both text states, to FeedbackHelper. It then shows a thank-you toast and hides
 * the feedback UI by clearing its visibility state.
 */
package app.chat.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.soldezo.helper.FeedbackHelper

class FeedbackSubmitAction(val context: Context, val categoryState: MutableState<String>, val detailsState: MutableState<String>, val feedbackVisible: MutableState<Boolean>) : Function2<String, String, Unit> {
  override fun invoke(category: String, details: String) {
    FeedbackHelper.submitFeedback(category, details, categoryState.value, detailsState.value)
    Toast.makeText(context, "Thank you for your feedback", Toast.LENGTH_SHORT).show()
    feedbackVisible.value = false
  }
}
