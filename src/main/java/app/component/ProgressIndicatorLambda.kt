/*
 * Draws a circular spinner in the theme's primary content color.
 */
package app.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.BezierTheme

object ProgressIndicatorLambda {

    @Composable
    fun render() {
        // The 16 dp padding around the 64 dp indicator makes the box 96 dp on each side (16 + 64 +
        // 16) when nothing larger constrains it.
        Box(
            modifier = Modifier.padding(16.dp),
            content = {
                CircularProgressIndicator(
                    modifier = Modifier.size(64.dp),
                    color = BezierTheme.colors.contentPrimary,
                )
            },
        )
    }
}
