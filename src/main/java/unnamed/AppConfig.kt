/*
 * Holds app-wide constants: the home page URL and the primary color.
 */
package unnamed

import androidx.compose.ui.graphics.Color

const val APP_URL = "https://reader.example/home"

val primary_color = Color(0xFFF44336)
