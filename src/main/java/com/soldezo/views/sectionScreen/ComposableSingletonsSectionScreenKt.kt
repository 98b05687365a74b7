/*
 * Holds two composable lambdas, each created once around a shared Preamble lambda singleton, so
 * every use reads the same instance instead of building a new one.
 */
package com.soldezo.views.sectionScreen

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.screens.PreambleSearchIconLambda
import app.ui.screens.PreambleEmptyLambda

internal object ComposableSingletonsSectionScreenKt {
    @JvmField
    val lambda1: ComposableLambda = composableLambdaInstance(
        -1351548617, false,
        PreambleSearchIconLambda.INSTANCE
    )

    @JvmField
    val lambda2: ComposableLambda = composableLambdaInstance(
        82025096, false,
        PreambleEmptyLambda.INSTANCE
    )
}
