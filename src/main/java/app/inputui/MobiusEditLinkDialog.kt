/*
 * Shows a modal dialog for editing a link's visible text and its target, seeded from an
 * InputAction.EditLink. Two text fields hold local Compose state. The confirm button is enabled
 * only when both fields are non-blank. Confirming either flags an invalid target on the second
 * field with a message, or hands the text and trimmed target to onConfirm. Back press, outside
 * click and Cancel all go to onDismiss; the dialog never closes itself, so the caller must stop
 * composing it.
 */
package app.inputui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.chat.input.InputAction
import app.bezier.component.Button2 as BezierButton
import app.bezier.component.TextField as BezierTextField
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2 as ButtonVariant
import app.bezier.component.SectionLabel as FieldLabel
import app.link.LinkPatterns
import app.ui.text.Strings
import app.ui.text.localizedString
import app.ui.theme.BezierTheme
import app.util2.DeepLinkUtils

@Composable
fun MobiusEditLinkDialog(
    state: InputAction.EditLink,
    onConfirm: (String, String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Seeded once by an unkeyed remember, so a different EditLink passed to the same composition
    // does not replace what is typed. linkText holds visibleText under the text label; titleText
    // holds link under the link label.
    var linkText by remember { mutableStateOf(TextFieldValue(state.visibleText)) }
    var titleText by remember { mutableStateOf(TextFieldValue(state.link)) }

    // Both fields must contain non-blank text
    val isInputValid by remember {
        // derivedStateOf re-evaluates only when either field's text changes, and readers recompose
        // only when the Boolean flips. A field holding only spaces keeps confirm disabled.
        derivedStateOf { linkText.text.trim().isNotBlank() && titleText.text.trim().isNotBlank() }
    }

    // Set to true by a confirm attempt that fails validation. It drives the error styling on the
    // link field and the message shown below it.
    var isInvalidLink by remember { mutableStateOf(false) }

    // Keyed on onConfirm only, yet the lambda still sees the current field contents because the
    // delegated vars read their State objects when it runs, not when it is captured.
    val onClickConfirm =
        remember(onConfirm) {
            {
                val text = titleText.text
                // The link passes if the url pattern finds a match anywhere in the untrimmed text,
                // or if DeepLinkUtils accepts it as a tel or mailto link. Only the link is trimmed
                // when passed on, so "  x  " is sent as "x", while the visible text goes out
                // exactly as typed.
                if (Regex(LinkPatterns.url).find(text) == null &&
                    !DeepLinkUtils.isTelLink(text) &&
                    !DeepLinkUtils.isMailtoLink(text)
                ) {
                    isInvalidLink = true
                } else {
                    onConfirm(linkText.text, titleText.text.trim())
                }
            }
        }
    val properties =
        remember {
            // The platform default width is turned off so the Surface modifiers below alone decide
            // the dialog width.
            DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false,
            )
        }
    Dialog(
        onDismissRequest = onDismiss,
        properties = properties,
    ) {
        // Padding comes before widthIn, so 80dp is removed from the available width first and the
        // remainder is capped at 480dp. A 400dp window gives a 320dp surface; an 800dp window
        // gives 480dp.
        Surface(
            modifier =
                Modifier
                    .padding(horizontal = 40.dp)
                    .widthIn(max = 480.dp)
                    .fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = BezierTheme.colors.popupBackgroundColor,
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                FieldLabel(localizedString(Strings.input.editLink.labels.text))

                BezierTextField(
                    value = linkText,
                    onValueChange = { linkText = it },
                    placeholder = {},
                    textStyle = TextStyle(fontSize = 16.sp, color = BezierTheme.colors.inputTextColor),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    singleLine = true,
                    cursorBrush = SolidColor(BezierTheme.colors.inputTextColor),
                )

                Spacer(Modifier.height(12.dp))

                FieldLabel(localizedString(Strings.input.editLink.labels.link))

                // The Done key calls the same confirm handler as the button, so it also validates
                // and may call onConfirm; like the button, it does nothing unless isInputValid.
                BezierTextField(
                    value = titleText,
                    onValueChange = { titleText = it },
                    placeholder = {},
                    isError = isInvalidLink,
                    textStyle = TextStyle(fontSize = 16.sp, color = BezierTheme.colors.inputTextColor),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions =
                        KeyboardActions(
                            onDone = {
                                if (isInputValid) onClickConfirm()
                            },
                        ),
                    singleLine = true,
                    cursorBrush = SolidColor(BezierTheme.colors.inputTextColor),
                )

                // The spacer and message appear only once a confirm has failed, which pushes the
                // buttons down.
                if (isInvalidLink) {
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = localizedString(Strings.input.editLink.invalidLink),
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = 13.sp,
                        color = BezierTheme.colors.failedColor,
                    )
                }

                Spacer(Modifier.height(20.dp))

                // Both buttons take weight 1f, so they split the row width equally after the 8dp
                // gap.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    BezierButton(
                        size = ButtonSize.L,
                        type = ButtonVariant.Secondary,
                        color = ButtonColor.MonochromeLight,
                        onClick = onDismiss,
                        modifier = Modifier.weight(1f),
                        text = localizedString(Strings.common.cancel),
                    )
                    // Tapping it validates the link before onConfirm runs; a failure leaves the
                    // dialog open with the error shown.
                    BezierButton(
                        size = ButtonSize.L,
                        type = ButtonVariant.Primary,
                        color = ButtonColor.Blue,
                        onClick = onClickConfirm,
                        modifier = Modifier.weight(1f),
                        enabled = isInputValid,
                        text = localizedString(Strings.common.confirm),
                    )
                }
            }
        }
    }
}
