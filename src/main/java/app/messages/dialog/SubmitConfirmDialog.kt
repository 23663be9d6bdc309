/*
 * Shows a confirmation prompt with a short single-field text entry and hands the typed text back
 * through a callback. The dialog owns one remembered TextFieldState that both the input and the OK
 * button read, so the text survives while the busy flag swaps the input for a spinner. The private
 * decorator reads the same state to decide whether to draw a placeholder. Cancel and the dialog's
 * close path both route to onDismiss, while OK calls onConfirm only when not busy.
 */
package app.messages.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.bezier.component.ChannelDialog
import app.dialog.presets.showCancelButton
import app.dialog.presets.showOkButton
import app.ui.text.Strings
import app.ui.text.translate
import app.ui.theme.BezierTheme

/**
 * Confirmation dialog with a text input limited to 50 characters.
 *
 * @param buttonTitle inserted into the dialog message
 * @param isBusy shows a progress indicator in place of the input and makes the confirm button do nothing
 * @param onDismiss called when the dialog is dismissed or cancelled
 * @param onConfirm called with the entered text when the user confirms
 */
@Composable
fun SubmitConfirmDialog(
    buttonTitle: String,
    isBusy: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit
)
{
    // Remembered at the dialog level rather than inside the input branch, so text typed before
    // isBusy turns true is still there when the field returns.
    val state = remember { TextFieldState() }

    // Closing and the cancel button share onDismiss, so callers see one dismiss path.
    ChannelDialog(
            onDismissRequest = onDismiss,
            dismissible = false,
            message = {
                Text(
                    text = translate(Strings.submitConfirmDialog.confirm.message, buttonTitle),
                    color = BezierTheme.getColorsV3().textPrimary
                )
            },
            content = {
                val actionInputHeight = 72.dp
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(actionInputHeight)
                        .background(BezierTheme.getColorsV3().backgroundInput, RoundedCornerShape(8.dp))
                        .border(1.dp, BezierTheme.getColorsV3().borderInput, RoundedCornerShape(8.dp))
                        .padding(horizontal = 10.dp, vertical = 8.dp)
                ) {
                    // The surrounding Box keeps its fixed 72dp height in both branches, so the
                    // dialog does not resize when the spinner replaces the field.
                    if (isBusy) Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = BezierTheme.getColorsV3().textPrimary,
                            strokeWidth = 2.dp,
                        )
                    } else {
                        // maxLength(50) reverts any edit that would push the text past 50
                        // characters, so with 48 characters present a 5-character paste is dropped
                        // entirely and the text stays at 48.
                        BasicTextField(
                            state = state,
                            modifier = Modifier.fillMaxSize(),
                            inputTransformation = InputTransformation.maxLength(50),
                            textStyle = TextStyle(
                                color = BezierTheme.getColorsV3().textPrimary,
                                fontSize = 16.sp,
                                lineHeight = 24.sp
                            ),
                            cursorBrush = SolidColor(BezierTheme.getColorsV3().textPrimary),
                        decorator = TextFieldDecoration(state),
                      )
                    }

                }
            },
            buttons = {
                showCancelButton(onDismiss)
                showOkButton {
                    // This check backs up the spinner, because the button stays visible while
                    // busy. Empty input is not blocked, so confirming with nothing typed calls
                    // onConfirm with an empty string.
                    if (!isBusy) onConfirm.invoke(state.text.toString())
                }
            })
}

/**
 * Shows a placeholder behind the input while it is empty.
 */
private class TextFieldDecoration(
    private val state: TextFieldState
) : TextFieldDecorator
{
    // Called by BasicTextField with the composable that draws the editable text.
    @Composable
    override fun Decoration(innerTextField: @Composable () -> Unit)
    {
        // The placeholder and the inner field share this Box's top-start corner, so the
        // placeholder sits where the typed text will appear.
        Box(
                modifier = Modifier
                        .padding(vertical = 4.dp)
        ) {
            // Reading state.text during composition makes this recompose on each edit, so the
            // placeholder disappears with the first character and returns when the field is
            // cleared.
            if (state.text.length == 0) Text(
                    text = translate(Strings.submitConfirmDialog.confirm.placeholder),
                    color = BezierTheme
                            .getColorsV3()
                            .textPlaceholder,
                    fontSize = 16.sp,
                    lineHeight = 24.sp
                                         )

            // Emitted after the placeholder, so the editable text and cursor draw on top of it.
            innerTextField()
        }
    }
}
