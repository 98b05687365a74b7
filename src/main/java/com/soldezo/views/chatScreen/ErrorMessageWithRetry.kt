package com.soldezo.views.chatScreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.chat.ui.ErrorMessageWithRetryContent

/** The error banner with its retry button, and the error's own text when there is one. */
@Composable
fun ErrorMessageWithRetry(message: String? = null, onRetry: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)
    ) {
        Column {
            ErrorMessageWithRetryContent(onRetry)
            if (!message.isNullOrBlank()) {
                Text(message, modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp))
            }
        }
    }
}

/** A 24 dp icon in the error colour. */
@Composable
fun ErrorIcon(imageVector: ImageVector, contentDescription: String?) {
    Icon(imageVector, contentDescription, Modifier.size(24.dp), tint = MaterialTheme.colorScheme.error)
}
