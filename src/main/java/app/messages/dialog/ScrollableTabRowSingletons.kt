/*
 * Holds one shared composable lambda that emits no UI.
 */
package app.messages.dialog

import androidx.compose.runtime.Composable

internal object ScrollableTabRowSingletons {
    val content: @Composable () -> Unit = { }
}
