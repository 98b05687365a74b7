/*
 * Shows the theme bottom sheet content in a top-start column with fixed arguments and empty
 * callbacks, so choices made there are not passed back.
 */
package app.contentscreen.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.soldezo.views.contentScreen.ThemeBottomSheetContent

class ThemeBottomSheetLambda {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            ThemeBottomSheetContent(12f, 12f, 12f, true, 0, {}, {}, {}, {}, {}, {})
        }
    }

    companion object {
        /**
         * The class has no fields, so this one shared instance renders the same thing for every
         * caller.
         */
        val instance = ThemeBottomSheetLambda()
    }
}
