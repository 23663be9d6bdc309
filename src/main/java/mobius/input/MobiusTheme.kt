/*
 * Holds a static composition-local flag that defaults to false. MobiusTheme provides the given
 * enabled value to everything composed inside content.
 */
package mobius.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

val enabledState = staticCompositionLocalOf { false }

@Composable
fun MobiusTheme(
    enabled: Boolean,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        enabledState provides enabled,
        content = content
    )
}
