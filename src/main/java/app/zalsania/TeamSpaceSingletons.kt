/*
 * Provides one shared no-op composable for slots that must receive content but show nothing.
 */
package app.zalsania

import androidx.compose.runtime.Composable

object TeamSpaceSingletons {
    val emptyLambda: @Composable () -> Unit = {}
}
