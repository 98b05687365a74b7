@file:OptIn(ComposeCompilerApi::class)

package com.soldezo.views.noteScreen

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import lambdas.NotesScreenFirstLambda
import lambdas.NotesScreenSecondLambda

// Untracked composable lambdas shared by the notes screen, keyed by their group ids
val notesScreenLambdaOne: ComposableLambda =
    composableLambdaInstance(-1748118372, false, NotesScreenFirstLambda.INSTANCE)

/**
 * Its key differs from the first lambda's, keeping their composition groups apart; both top-level
 * values are created once and reused.
 */
val notesScreenLambdaTwo: ComposableLambda =
    composableLambdaInstance(-2070133261, false, NotesScreenSecondLambda.INSTANCE)

private val noteColors = listOf(
    Color(0xFF2E7D32), Color(0xFF1565C0), Color(0xFFAD1457), Color(0xFFEF6C00), Color(0xFF6A1B9A), Color(0xFF00838F)
)

/** One of the note palette's colours, picked at random. */
fun randomColor(): Color = noteColors.random()
