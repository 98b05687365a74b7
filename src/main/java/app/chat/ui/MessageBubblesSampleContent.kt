/*
 * Lays out a fixed sample conversation in a column spaced 10 dp apart: two AI bubbles of different
 * lengths, then one user bubble.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.soldezo.views.chatScreen.AIMessageBubble
import com.soldezo.views.chatScreen.UserMessageBubble

@Composable
public fun MessageBubblesSampleContent() {
  Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
    // The doubled backslashes make the text contain a literal backslash followed by n, not a line
    // break. This bubble passes false as its second argument and the next one passes true, so both
    // variants are shown.
    AIMessageBubble(
      "This right, although not found in Article III Section 2, is a critical component of the American legal system that applies to the cases the judicial power extends to as described in the section.  \\n\\n**Jury Trials in Federal Courts:**  The right to a jury trial is generally applicable to cases heard in federal courts (including those described in Article III, Section 2). The specifics of jury selection and trial procedures are established through federal law and rules of procedure.  It's important to remember that the Constitution grants the right, but the details of its implementation are developed through legal practice and statute.  \\n\\nIn short, Article III, Section 2 establishes the scope of federal judicial power, while other constitutional provisions and subsequent legislation define the processes and rights involved in those proceedings, including those related to jury trials and original jurisdiction.",
      false
    )
    AIMessageBubble(
      "This is a sample AI response message that could be quite detailed and wrap to multiple lines.",
      true
    )
    // Because it comes last, this user bubble renders below both AI bubbles.
    UserMessageBubble(
      "This is a sample user message that could potentially be quite long and wrap to multiple lines."
    )
  }
}
