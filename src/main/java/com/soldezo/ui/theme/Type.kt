/*
 * Builds the app's text styling for Jetpack Compose Material3 from bundled font resources. The
 * font family ties each resource to a weight, and to a style where one is given, so Compose can
 * pick a file when a style asks for that weight. The first Typography applies the family to each
 * text role it sets and fixes size, weight and tracking for each. The second Typography swaps only
 * the body style for the platform default font. Neither value holds state, so the order of use
 * does not matter.
 */
package com.soldezo.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.soldezo.AppResources

/**
 * Each FontWeight appears once, except Normal, which has an upright entry and an italic entry; a
 * Normal style with FontStyle.Italic therefore takes the italic resource, and plain Normal takes
 * the regular one.
 */
val manrope: FontFamily = FontFamily(
    Font(AppResources.font.outfit_thin, FontWeight.Thin),
    Font(AppResources.font.outfit_light, FontWeight.Light),
    Font(AppResources.font.outfit_regular, FontWeight.Normal),
    Font(AppResources.font.poppins_italic, FontWeight.Normal, FontStyle.Italic),
    Font(AppResources.font.outfit_medium, FontWeight.Medium),
    Font(AppResources.font.outfit_bold, FontWeight.Bold),
    Font(AppResources.font.outfit_semibold, FontWeight.SemiBold),
    Font(AppResources.font.outfit_black, FontWeight.Black)
)

/**
 * Roles not passed here, such as labelMedium, keep the Material3 defaults and not this family; the
 * display sizes use negative tracking, for example 96sp with -1.5sp, while body and label roles
 * widen it, up to 1.5sp at 10sp.
 */
val typography = Typography(
    displayLarge = TextStyle(
        fontWeight = FontWeight.Light,
        fontSize = 96.sp,
        fontFamily = manrope,
        letterSpacing = (-1.5).sp
    ),

    displayMedium = TextStyle(
        fontFamily = manrope,
        fontWeight = FontWeight.Light,
        fontSize = 60.sp,
        letterSpacing = (-0.5).sp
    ),
    displaySmall = TextStyle(
        fontFamily = manrope,
        fontWeight = FontWeight.Normal,
        fontSize = 48.sp,
        letterSpacing = 0.sp
    ),
    headlineLarge = TextStyle(
        fontFamily = manrope,
        fontWeight = FontWeight.Bold,
        fontSize = 36.sp,
        letterSpacing = (0.25).sp
    ),
    headlineMedium = TextStyle(
        fontFamily = manrope,
        fontWeight = FontWeight.Normal,
        fontSize = 34.sp,
        letterSpacing = (0.25).sp
    ),
    headlineSmall = TextStyle(
        fontFamily = manrope,
        fontWeight = FontWeight.Normal,
        fontSize = 24.sp,
        letterSpacing = 0.sp
    ),
    titleLarge = TextStyle(
        fontFamily = manrope,
        fontWeight = FontWeight.Medium,
        fontSize = 20.sp,
        letterSpacing = (0.15).sp
    ),
    titleMedium = TextStyle(
        fontFamily = manrope,
        fontWeight = FontWeight.Normal,
        fontSize = 18.sp,
        letterSpacing = (0.15).sp
    ),
    titleSmall = TextStyle(
        fontFamily = manrope,
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        letterSpacing = (0.1).sp
    ),
    bodyLarge = TextStyle(
        fontFamily = manrope,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        letterSpacing = (0.9).sp,
        lineHeight = 23.sp
    ),
    bodyMedium = TextStyle(
        fontFamily = manrope,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        letterSpacing = 0.25.sp
    ),
    bodySmall = TextStyle(
        fontFamily = manrope,
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        letterSpacing = 0.4.sp
    ),
    labelLarge = TextStyle(
        fontFamily = manrope,
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        letterSpacing = 1.25.sp
    ),
    labelSmall = TextStyle(
        fontFamily = manrope,
        fontWeight = FontWeight.Normal,
        fontSize = 10.sp,
        letterSpacing = 1.5.sp
    )
)

/**
 * Only bodyLarge is set, at 16sp with a 24sp line height in FontFamily.Default, so every other
 * role here comes from the Material3 defaults.
 */
val knjdfjjkdf = Typography(
    bodyLarge = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        letterSpacing = (0.5).sp,
        lineHeight = 24.sp,
    )
)
