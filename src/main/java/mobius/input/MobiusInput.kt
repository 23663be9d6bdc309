/*
 * The Mobius composer on screen. rememberMobiusViewModel gives the container view model of one
 * config and initial dynamic parameter; MobiusInput draws its text field, or the block banner while
 * the config leaves no input, an add button that attaches files, form inputs and buttons (shown
 * above the field until sent or removed), and a send button when the caller takes submits.
 */
package mobius.input

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.chat.input.ComposerToolbar
import app.chat.input.SendAvailability
import app.chat.input.SuggestionState
import app.composer.MobiusConfig
import app.composer.MobiusDynamicParam
import app.formintent.FormEditorIntentFactory
import app.inputui.MobiusInputBlock
import app.mediapicker.AttachmentSelectorBottomSheet
import app.mediapicker.AttachmentType
import app.mediapicker.rememberAttachmentResultContract
import app.quavatix.MobiusMentionOverlay
import app.ui.theme.BezierTheme
import attachment.preview.MobiusFormItem
import attachment.preview.renderLinkButton
import attachment.preview.renderThumbnailAttachmentItem
import brilatra.BrilaTraNavigator
import com.dordavel.channel.desk.android.enumerate.AppScope
import com.dordavel.channel.desk.android.feature.action_button.ActionButtonEditIntent
import com.dordavel.channel.desk.android.feature.action_button.ActionButtonEditorActivity
import com.dordavel.channel.desk.android.feature.form.FormEditorIntent
import com.dordavel.channel.desk.android.feature.form.FormEditorResult
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.serialization.core.channelJson
import toolbar.MobiusIconToolButton
import toolbar.MobiusTextSendButton

@Composable
fun rememberMobiusViewModel(
    config: MobiusConfig,
    dynamicParam: MobiusDynamicParam,
): State<MobiusInputContainerViewModel> {
    val viewModel = hiltViewModel<MobiusInputContainerViewModel, MobiusInputContainerViewModelContract>(
        key = "MobiusInputContainerViewModel:${config.hashCode()}:${dynamicParam.hashCode()}",
    ) { factory -> factory.map(config, dynamicParam) }
    return rememberUpdatedState(viewModel)
}

@Composable
fun MobiusInput(
    config: MobiusConfig,
    dynamicParam: MobiusDynamicParam,
    modifier: Modifier = Modifier,
    containerState: State<MobiusInputContainerViewModel> = rememberMobiusViewModel(config, dynamicParam),
    autoFocus: Boolean = false,
    onSubmit: (() -> Unit)? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    val viewModel = containerState.value
    val textState by viewModel.textState.collectAsState()
    val sendEnabled by viewModel.sendEnabled.collectAsState()
    val toolbarState by viewModel.toolbarState.collectAsState()
    val blockType = textState.inputState
    if (blockType is SendAvailability.Disabled) {
        MobiusInputBlock(blockType, {}, modifier)
        return
    }
    // The field keeps its own value, composing region included, and hands each change to the view
    // model as an edit of the text it holds, so that the spans outside the change (a picked
    // mention) stay; it starts from the text the view model holds.
    var value by remember(viewModel) {
        mutableStateOf(TextFieldValue(textState.text.toString(), TextRange(textState.text.length)))
    }
    // Follows the view model where it changes the text itself, as when a send empties it.
    LaunchedEffect(textState.text) {
        val text = viewModel.textState.value.text.toString()
        if (text != value.text) {
            val selection = viewModel.textState.value.selection
            value = TextFieldValue(text, TextRange(selection.first, selection.last))
        }
    }
    val focusRequester = remember { FocusRequester() }
    val suggestion by viewModel.suggestionState.collectAsState()
    val context = LocalContext.current
    // The mention popup opens above the field while an @ and its query sit before the cursor.
    Column(modifier = modifier) {
        (suggestion as? SuggestionState.MentionSuggestion)?.let { mentions ->
            MobiusMentionOverlay(mentions, { target, range -> viewModel.applyMention(target.toSpanned(context), range) },
                viewModel.mobiusApiHandler.chatType == ChatType.DirectChat,
            )
        }
        // The draft's buttons, attachments (each with its upload state) and form inputs show above
        // the field, each with a badge that takes it out of the draft.
        val draft by viewModel.attachmentState.collectAsState()
        if (draft.buttons.isNotEmpty() || draft.attachments.isNotEmpty() || draft.formInputs.isNotEmpty()) {
            LazyRow(contentPadding = PaddingValues(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                items(draft.buttons) { button -> renderLinkButton(button, onActionClick = {}, onRemoveClick = { viewModel.removeButton(button) }) }
                items(draft.attachments, key = { it.id }) { attachment ->
                    renderThumbnailAttachmentItem(attachment, draft.inputState?.takeIf { it.id == attachment.id }, {}, { viewModel.removeAttachment(attachment) })
                }
                items(draft.formInputs) { formInput -> MobiusFormItem(formInput, {}, { viewModel.removeFormInput(formInput) }) }
            }
        }
    Row(
        modifier = Modifier.background(BezierTheme.colors.background),
        verticalAlignment = Alignment.Bottom,
    ) {
        // The add button opens the attachment selector; a picked file or photo joins the draft and
        // is uploaded, to be sent with the message.
        var selectorOpen by remember { mutableStateOf(false) }
        val attachmentLauncher = rememberAttachmentResultContract({ viewModel.uploadAttachments(it) }, {})
        // The form, action button and scheduled message rows open their editors for this chat: a
        // made form input or button joins the draft, and a scheduled draft leaves the field.
        val handler = viewModel.mobiusApiHandler
        val formLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getStringExtra("EXTRA_FORM_EDIT_RESULT")?.let { channelJson.decodeFromString(FormEditorResult.serializer(), it) }
                ?.let { viewModel.addFormInput(it.toCustomFormInput()) }
        }
        val buttonLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getStringExtra("EXTRA_BUTTON")?.let { channelJson.decodeFromString(Button.serializer(), it) }
                ?.let { viewModel.upsertButton(it) }
        }
        val scheduleLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) viewModel.clearInput()
        }
        MobiusIconToolButton(ComposerToolbar.ToolbarAction.ToolbarActionType.Add, toolbarState.addState) { selectorOpen = true }
        if (selectorOpen) {
            AttachmentSelectorBottomSheet(config, { type ->
                when (type) {
                    AttachmentType.Media -> attachmentLauncher.openAlbumSelect(emptyList())
                    AttachmentType.File -> attachmentLauncher.openFileSelector()
                    AttachmentType.Form -> FormEditorIntentFactory.create(context, handler.channelId, handler.managerId)
                        .launch(formLauncher, channelJson.encodeToString(FormEditorIntent.Create.serializer(), FormEditorIntent.Create))
                    AttachmentType.ActionButton -> buttonLauncher.launch(
                        Intent(context, ActionButtonEditorActivity::class.java).putExtra("channelId", handler.channelId).putExtra("managerId", handler.managerId)
                            .putExtra("editIntent", ActionButtonEditIntent.Create(if (MobiusConfig.MobiusFeature.UserChatScope in config.features) AppScope.Front else AppScope.Desk, true)),
                    )
                    AttachmentType.ScheduledMessage -> BrilaTraNavigator.newRequest(context, handler.channelId, handler.managerId, handler.chatType, handler.chatId)
                        .launch(scheduleLauncher) { it.setRootMessageId(handler.rootMessageId) }
                }
            }, { selectorOpen = false })
        }
        BasicTextField(
            value = value,
            onValueChange = {
                value = it
                val held = viewModel.textState.value.text
                val start = held.commonPrefixWith(it.text).length
                val end = minOf(held.commonSuffixWith(it.text).length, minOf(held.length, it.text.length) - start)
                val text = SpannableStringBuilder(held).replace(start, held.length - end, it.text, start, it.text.length - end)
                viewModel.onTextChange(text, it.selection.start, it.selection.end)
            },
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .focusRequester(focusRequester)
                .onFocusChanged { viewModel.setFocused(it.isFocused) },
            textStyle = TextStyle(color = BezierTheme.colors.text, fontSize = 16.sp),
            maxLines = maxLines,
            cursorBrush = SolidColor(BezierTheme.colors.blue),
        )
        if (onSubmit != null) {
            MobiusTextSendButton(
                if (sendEnabled) ComposerToolbar.ToolbarVisibility.Enable else ComposerToolbar.ToolbarVisibility.Disable,
                onSubmit,
            )
        }
    }
    }
    if (autoFocus) {
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
}
