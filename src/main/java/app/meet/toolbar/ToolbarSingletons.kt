/*
 * Shared empty overlay lambda, used as the default that draws nothing.
 */
package app.meet.toolbar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object ToolbarSingletons {
    val toolbarLambda: @Composable BoxScope.() -> Unit = { }
}
