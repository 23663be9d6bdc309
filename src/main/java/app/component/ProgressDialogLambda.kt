/*
 * Renders the progress dialog body as a theme-colored surface that holds the shared indicator
 * lambda.
 */
package app.component

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.ui.theme.BezierTheme

object ProgressDialogLambda {

    @Composable
    fun render() {
        Surface(
            color = BezierTheme.colors.surface,
            content = ProgressDialogComposables.indicatorLambda,
        )
    }
}
