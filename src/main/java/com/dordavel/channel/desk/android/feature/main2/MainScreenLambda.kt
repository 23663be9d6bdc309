/*
 * Renders nothing into the RowScope scope it receives, so any slot that uses it stays empty.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object MainScreenLambda {
    // Empty slot content.
    @Composable
    fun renderLambda(scope: RowScope) {
    }
}
