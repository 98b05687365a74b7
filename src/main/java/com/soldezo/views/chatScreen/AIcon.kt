package com.soldezo.views.chatScreen

import androidx.compose.foundation.layout.size
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.soldezo.R

/** The chat assistant's button. */
@Composable
fun AIcon(onClick: () -> Unit = {}) {
    FloatingActionButton(onClick = onClick) {
        Icon(painterResource(R.drawable.ic_ai), contentDescription = "Chat", modifier = Modifier.size(32.dp), tint = Color.Unspecified)
    }
}
