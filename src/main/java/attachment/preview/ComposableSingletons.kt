/*
 * Keeps composable lambdas as values of a singleton object, so each is created once and reused.
 * The first two both render the translated title of the failed-upload dialog. The third is private
 * and builds a sample of that dialog with ChannelDialog2. It uses the second lambda as the title
 * and adds a checkbox, two buttons and a cancel button.
 */
package attachment.preview

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.bezier.component.ChannelDialog as ChannelDialog2
import app.bezier.component.Orientation
import app.dialog.presets.showCancelButton
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import io.channel.bezier.component.Checkbox
import io.channel.bezier.component.toggle

object ComposableSingletons {
    val `lambda-1`: @Composable () -> Unit = { 
        Text(text = translate(Defaults.attachmentUpload.failedDialog.title))
    }
    
    val `lambda-2`: @Composable () -> Unit = { 
        Text(text = translate(Defaults.attachmentUpload.failedDialog.title))
    }
    
    /**
     * Tapping the checkbox flips its remembered state. onDismiss and every button handler are
     * empty, so no other interaction changes anything.
     */
    private val `lambda-3`: @Composable () -> Unit = { 
        var checkboxState by remember { mutableStateOf(Checkbox.CheckboxState.Off) }
        ChannelDialog2(
            onDismissRequest = {},
            orientation = Orientation.Vertical,
            title = ComposableSingletons.`lambda-2`,
            content = {
                Checkbox(
                    state = checkboxState,
                    onStateChange = { checkboxState = checkboxState.toggle() },
                    text = translate(Defaults.attachmentUpload.failedDialog.checkbox.label),
                )
            },
            buttons = {
                addButton(
                    text = { translate(Defaults.actions.primary) },
                    onClick = {}
                )
                addButton(
                    text = { translate(Defaults.actions.secondary) },
                    onClick = {}
                )
                showCancelButton {}
            }
        )
    }
}
