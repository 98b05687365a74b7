package com.soldezo.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import ui.ActionButtonContent
import ui.DialogAndTitleSlots

/** The chat's beta notice, shown while showDialog is true. */
@Composable
fun BetaDisclaimerDialog(showDialog: Boolean, onDismiss: () -> Unit) {
    if (!showDialog) return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { ActionButtonContent(0, onDismiss).invoke(currentComposer, 0) },
        title = { DialogAndTitleSlots.BETA_DISCLAIMER_TITLE.invoke(currentComposer, 0) },
        text = { DialogAndTitleSlots.BETA_DISCLAIMER_CONTENT.invoke(currentComposer, 0) }
    )
}

@Composable
fun BetaDisclaimerContent() {
    Text(
        "The chat assistant is a beta feature. Its answers are generated automatically and may be " +
            "inaccurate or incomplete. They are not legal advice: check them against the Constitution's text."
    )
}

/** The notice's dismiss button label. */
val disclaimerButtonLabel: @Composable RowScope.() -> Unit = { Text("Got it") }
