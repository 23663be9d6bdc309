/*
 * Holds a shared composable lambda, tabLambda, which renders nothing when invoked.
 */
package app.bezier.component

import androidx.compose.runtime.Composable

object TabComposables {
    val tabLambda: @Composable () -> Unit = {
    }
}
