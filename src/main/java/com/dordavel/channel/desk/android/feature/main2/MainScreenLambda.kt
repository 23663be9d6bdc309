/*
 * Renders nothing into the q3_2 scope it receives, so any slot that uses it stays empty.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.foundation.layout.q3_2
import androidx.compose.runtime.Composable

object MainScreenLambda {
    // Empty slot content.
    @Composable
    fun renderLambda(scope: q3_2) {
    }
}
