/*
 * Holds one composable lambda, created once, that passes its q3_2 receiver to
 * MainScreenLambda.renderLambda.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.foundation.layout.q3_2
import androidx.compose.runtime.Composable

object ComposableSingletonsMainScreen {
    val screenLambda: @Composable q3_2.() -> Unit = { MainScreenLambda.renderLambda(this) }
}
