/*
 * Holds shared progress composables, where dialogLambda draws a surface that contains
 * indicatorLambda.
 */
package app.component

import androidx.compose.runtime.Composable

object ProgressDialogComposables {

    val indicatorLambda: @Composable () -> Unit = {
        ProgressIndicatorLambda.render()
    }

    val dialogLambda: @Composable () -> Unit = {
        ProgressDialogLambda.render()
    }
}
