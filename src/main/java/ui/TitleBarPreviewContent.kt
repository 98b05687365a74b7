package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.soldezo.composables.TitleBar

@Composable
fun TitleBarPreviewContent(){
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The first bar uses TitleBar's default for showBack, the second forces it on.
        TitleBar("Title al Buhari", "This is it", onBack = {})
        TitleBar("Title al Buhari", "This is it", showBack = true, onBack = {})
    }
}
