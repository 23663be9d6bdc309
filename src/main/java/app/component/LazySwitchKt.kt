/*
 * The switch's look comes only from the caller's state. Touches are caught by a layer stacked
 * above the switch.
 */
package app.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.extensions.noRippleClickable
import app.bezier.component.Switch as SwitchToggle

/**
 * [LazySwitch] — переключатель, который сам не меняет свое состояние:
 * тап лишь передает запрошенное значение в [onToggleRequest], а показывается всегда [checked].
 */
@Composable
fun LazySwitch(
    checked: Boolean,
    onToggleRequest: (Boolean) -> Unit,
    enabled: Boolean = true
) {
    // Intrinsic min width and height make the outer box just as big as the switch. The overlay's
    // fillMaxSize then covers exactly the switch area and no more.
    Box(
        modifier = Modifier.width(IntrinsicSize.Min).height(IntrinsicSize.Min),
        contentAlignment = Alignment.Center
    ) {
        SwitchToggle(checked, null, enabled)

        // Прозрачный слой поверх переключателя перехватывает тапы и запрашивает обратное значение.
        Box(
            modifier = Modifier.fillMaxSize().noRippleClickable {
                // The request is the opposite of the value shown now. If the caller ignores it,
                // the switch does not move.
                if (enabled) onToggleRequest(!checked)
            }
        )
    }
}
