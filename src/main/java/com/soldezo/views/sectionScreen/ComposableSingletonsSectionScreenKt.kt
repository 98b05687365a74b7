package com.soldezo.views.sectionScreen

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.screens.BackIconLambda as SectionScreenLambdaHolder1
import app.ui.screens.PreambleEmptyLambda as SectionScreenLambdaHolder2

/**
 * Each lambda is built once here and reused as a shared instance.
 */
internal object ComposableSingletonsSectionScreenKt {
    @JvmField
    val lambda1: ComposableLambda = composableLambdaInstance(
        -1351548617, false,
        SectionScreenLambdaHolder1.INSTANCE
    )

    @JvmField
    val lambda2: ComposableLambda = composableLambdaInstance(
        82025096, false,
        SectionScreenLambdaHolder2.INSTANCE
    )
}
