/*
 * Holds one composable lambda, created once, that passes its RowScope receiver to
 * MainScreenLambda.renderLambda.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableSingletonsMainScreen {
    val screenLambda: @Composable RowScope.() -> Unit = { MainScreenLambda.renderLambda(this) }
}
