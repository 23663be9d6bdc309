/*
 * Keeps one shared empty composable lambda and hands back that same instance.
 */
package dialog.compose

import androidx.compose.runtime.Composable

object ComposableSingletons {

    val bottomSheetLambda: @Composable () -> Unit = {}

    fun getComposable(): @Composable () -> Unit {
        return bottomSheetLambda
    }
}
