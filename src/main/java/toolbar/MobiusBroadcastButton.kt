/*
 * Shows a full-width green rectangular checkbox with a translated label. The toolbar item state
 * sets whether it is checked, and a change is reported to the caller as a plain boolean.
 */
package toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.input.ComposerToolbar
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import io.channel.bezier.component.Checkbox

@Composable
fun MobiusBroadcastButton(status: ComposerToolbar.ToolbarItemState, onCheckedChange: (Boolean) -> Unit) {
    val containerModifier = Modifier
        .fillMaxWidth()
        .background(color = BezierTheme.getColorsV3().background)
        .padding(horizontal = 12.dp, vertical = 8.dp)

    // Only Active shows as checked. Disable, Enable and Hidden all show unchecked, and none of
    // them hides or disables the checkbox here.
    val checkState = when (status) {
        ComposerToolbar.ToolbarItemState.Active -> Checkbox.State.On
        ComposerToolbar.ToolbarItemState.Disable,
        ComposerToolbar.ToolbarItemState.Enable,
        ComposerToolbar.ToolbarItemState.Hidden,
        -> Checkbox.State.Off
    }

    // The state shown is derived only from status, so the caller must update status after the
    // callback for the check mark to change.
    Checkbox(
        modifier = containerModifier,
        state = checkState,
        onStateChange = { state ->
            when (state) {
                // Indeterminate counts as unchecked, so the callback only ever receives true or
                // false.
                Checkbox.State.Indeterminate,
                Checkbox.State.Off,
                -> onCheckedChange(false)

                Checkbox.State.On -> onCheckedChange(true)
            }
        },
        shape = Checkbox.Shape.Rectangle,
        label = translate(Defaults.defaultRh02.label.key),
        color = Checkbox.Color.Green,
    )
}
