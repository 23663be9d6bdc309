/*
 * Holds two composable lambdas, created once, that render the translated main title and the
 * translated description of that title.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.runtime.Composable

object ComposableSingletonsMainActivity {
    val primaryLambda: @Composable () -> Unit = { MainActivityLambdaPrimary.renderLambda() }

    val secondaryLambda: @Composable () -> Unit = { MainActivityLambdaMinus.renderLambda() }
}
