/*
 * The assistant's input bar: the picked attachments above a row with the attach button, the text
 * field, the search-type and generation-mode buttons and the send button. A picked file becomes a
 * LocalAttachment and goes to onFilesSelected; tapping an attachment opens it and its cancel mark
 * removes it; the attachment being uploaded shows its progress. The send button sends while there
 * is something to send and stops the answer being written while one is; with nothing to send it
 * is disabled.
 */
package feature.velvifen.composable

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.composer.toLocalAttachment
import app.icons.ArrowUp
import app.icons.CancelSmall
import app.icons.Clip
import app.icons.Globe
import app.icons.LightningFilled
import app.ui.text.TranslationKey
import app.ui.text.TranslationKeys as Strings
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import app.velvifen.VelviFenAction
import app.velvifen.VelviFenInputState
import com.dordavel.channel.desk.android.model.enumerate.GenerationMode
import io.channel.desk.android.domain.model.Attachment
import io.channel.desk.android.domain.model.LocalAttachment

/**
 * Keeps no state of its own apart from the file picker launcher and the attachment row's scroll
 * position. Everything it shows is read from VelviFenInputState, and every interaction is reported
 * through a callback or a VelviFenAction. The input only changes once the caller updates that
 * state. The search-type button, the generation-mode chip and the send button each report one
 * action, and the caller decides what each action does.
 */
@Composable
fun VelviFenInput(
    input: VelviFenInputState,
    onSearchTextChanged: (String) -> Unit,
    onAction: (VelviFenAction) -> Unit,
    onAttachmentClick: (Attachment) -> Unit,
    onFilesSelected: (List<LocalAttachment>) -> Unit,
    onAttachmentRemove: (Attachment) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The context is captured here because the picker's result callback needs it to turn each
    // picked Uri into a LocalAttachment.
    val context = LocalContext.current
    // GetMultipleContents can return several Uris at once, or an empty list when the user backs
    // out of the picker.
    val filePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris: List<Uri> ->
        val attachments = uris.mapNotNull { it.toLocalAttachment(context) }
        // Skipping empty results means a cancelled pick, or a pick where no Uri could be
        // converted, never calls onFilesSelected with an empty list.
        if (attachments.isNotEmpty()) {
            onFilesSelected(attachments)
        }
    }

    // The clip comes before the background, so the surface colour is drawn with the rounded 16dp
    // corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(BezierTheme.colors.surface)
            .padding(8.dp),
    ) {
        // With no attachments the row is left out entirely, and no space is reserved for it.
        if (input.attachment.isNotEmpty()) {
            // Horizontal scrolling keeps many attachments on one line instead of wrapping them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Progress is matched by id, so only the attachment equal to uploadingItem gets a
                // percentage. Every other attachment has null progress and shows its name alone.
                input.attachment.forEach { attachment ->
                    val progress = input.uploadingItem?.takeIf { it.id == attachment.id }?.progress
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(BezierTheme.colors.background)
                            .clickable { onAttachmentClick(attachment) }
                            .padding(start = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A missing name becomes an empty string, so "a.pdf" at 40 shows "a.pdf
                        // 40%", while a nameless item at 40 shows " 40%".
                        Text(text = if (progress != null) "${attachment.name ?: ""} $progress%" else attachment.name ?: "")
                        // The remove button takes its own taps inside the clickable chip, so
                        // removing an attachment does not also open it.
                        IconButton(onClick = { onAttachmentRemove(attachment) }) {
                            Icon(ThemeDefaults.CancelSmall.painter, contentDescription = null, modifier = Modifier.size(16.dp))
                        }
                    }
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { filePicker.launch("*/*") }) {
                Icon(ThemeDefaults.Clip.painter, contentDescription = null)
            }
            // The field is controlled by input.text, so typed text appears only after the caller
            // feeds onSearchTextChanged's value back into the state.
            BasicTextField(
                value = input.text,
                onValueChange = onSearchTextChanged,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 4.dp),
                decorationBox = { innerTextField ->
                    if (input.text.isEmpty()) {
                        // The placeholder is drawn only while the text is empty, in the same box
                        // as the inner field.
                        Text(TranslationKey("velviFen.input.placeholder").translate())
                    }
                    innerTextField()
                },
            )
            // Only reports SearchOptions; the caller shows whatever the choice leads to.
            IconButton(onClick = { onAction(VelviFenAction.SearchOptions) }) {
                Icon(ThemeDefaults.Globe.painter, contentDescription = null)
            }
            // The whole chip is one tap target that reports GenerationMode, and its label names
            // the current mode.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onAction(VelviFenAction.GenerationMode) }
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Draws the lightning icon at 16dp to the left of the mode name.
                Icon(ThemeDefaults.LightningFilled.painter, contentDescription = null, modifier = Modifier.size(16.dp))
                // The when has no else branch, so it must cover every GenerationMode; a new mode
                // needs its own branch here before the code compiles.
                Text(
                    when (input.generationMode) {
                        GenerationMode.Lite -> Strings.velviFen.generationMode.lite.title.translate()
                        GenerationMode.Plus -> Strings.velviFen.generationMode.plus.title.translate()
                        GenerationMode.Max -> Strings.velviFen.generationMode.max.title.translate()
                    }
                )
            }
            // Only the Empty state disables the button.
            IconButton(
                onClick = { onAction(VelviFenAction.Send) },
                enabled = input.sendState != VelviFenInputState.SendState.Empty,
            ) {
                // While the state is Stoppable, the button shows the cancel icon but still sends
                // VelviFenAction.Send. The caller tells sending and stopping apart by sendState.
                if (input.sendState == VelviFenInputState.SendState.Stoppable) {
                    Icon(ThemeDefaults.CancelSmall.painter, contentDescription = null)
                } else {
                    Icon(ThemeDefaults.ArrowUp.painter, contentDescription = null)
                }
            }
        }
    }
}
