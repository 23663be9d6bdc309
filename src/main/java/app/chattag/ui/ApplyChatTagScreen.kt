/*
 * The apply-chat-tag screen: the navigation bar with a confirm button, the filter input, then an
 * add row for a typed name that no tag has and the channel's tags, each checked while selected.
 * Every action goes to ApplyChatTagViewModel; its events finish the screen with their result code,
 * show the selection limit toast or the too-many-tags dialog, or open tag creation, whose new tag
 * comes back selected.
 */
package app.chattag.ui

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.bezier.component.ListItemContainer
import app.bezier.component.TextField as TextInput
import app.bezier.component.addListItemPadding
import app.button.BackType
import app.button.GlobalNavigation
import app.button.GlobalNavigationProperties
import app.extensions.findActivity
import app.extensions.getStringExtraOrNull
import app.icons.Check
import app.icons.getPlusCircleFilledIcon
import app.ui.text.TranslationKeys as Defaults
import app.ui.dialog.MondrianDialog
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import chattag.create.CreateChatTagNavigator
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.feature.apply_chat_tag.ApplyChatTagUiState
import com.dordavel.channel.desk.android.feature.apply_chat_tag.ApplyChatTagViewModel
import com.dordavel.channel.desk.android.feature.apply_chat_tag.ChatTagEvent
import com.dordavel.channel.desk.android.feature.apply_chat_tag.ConversationProcess

/**
 * Takes the chat's identifiers and process state once, hands them to the view model, turns its
 * one-off events into focus, toast, dialog, finish or navigation actions, and draws the state it
 * publishes.
 */
@Composable
internal fun ApplyChatTagScreen(
    channelId: String,
    managerId: String,
    userChatId: String,
    processState: ConversationProcess,
    viewModel: ApplyChatTagViewModel = viewModel(),
) {
    // Needed by the side effects below: toast and dialog text is resolved against it, and the
    // activity to finish is looked up from it.
    val context = LocalContext.current
    // Used only so the CloseEvent can drop focus from the filter input, which hides the keyboard.
    val focusManager = LocalFocusManager.current
    val uiState by viewModel.state.collectAsState()

    // CreateChatTagScreen answers 65 with the created tag's name.
    val createTagLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val tag = result.data?.getStringExtraOrNull("createTagResult")
        // A cancelled creation or a missing or empty name adds nothing, so the selection is only
        // touched when a real tag came back.
        if (result.resultCode == 65 && !tag.isNullOrEmpty()) {
            // The view model adds the returned tag to the selection, so the new tag shows up
            // checked without the user tapping it.
            viewModel.addTagByActivityResult(tag)
        }
    }

    // The constant key runs this once for as long as the screen stays composed, so recomposition
    // never initializes the view model again.
    LaunchedEffect(true) {
        viewModel.initialize(channelId, managerId, userChatId, processState)
    }
    // A second coroutine with the same constant key keeps collecting events for the screen's whole
    // life; events are handled one at a time, in the order they arrive.
    LaunchedEffect(true) {
        viewModel.sideEffects.collect { event ->
            when (event) {
                // Only focus is cleared here; the screen stays open.
                ChatTagEvent.CloseEvent -> focusManager.clearFocus()
                // The limit toast puts ApplyChatTagViewModel.MAX_SELECTED_TAGS into the
                // placeholder of the translated message with String.format, so the shown number
                // always follows the constant.
                ChatTagEvent.BackEvent -> Toast.show(
                    context,
                    String.format(Defaults.obteDex.limitToast.message.resolveString(context), ApplyChatTagViewModel.MAX_SELECTED_TAGS),
                )
                // Shows a dialog with a title, a description and a single OK action that only
                // closes it.
                ChatTagEvent.DismissEvent -> MondrianDialog(context)
                    .setTitleText(Defaults.obteDex.dialog.title.resolveString(context))
                    .setDescription(Defaults.obteDex.dialog.description.resolveString(context))
                    .addAction(MondrianDialog.DialogAction.Ok)
                    .show()
                is ChatTagEvent.Finish -> context.findActivity()?.run {
                    // A Finish event without a result code finishes with RESULT_OK; if no activity
                    // is found from the context, nothing is set and the screen stays.
                    setResult(event.resultCode ?: Activity.RESULT_OK)
                    // finish() comes after setResult, so the caller receives the chosen code.
                    finish()
                }
                is ChatTagEvent.MoveCreateChatTagActivity -> CreateChatTagNavigator.create(context, channelId, managerId)
                    .startForResult(createTagLauncher) { it.setChatTag(event.tag) }
            }
        }
    }

    // Callbacks are wrapped in lambdas that call the view model, so the content composable only
    // ever sees plain functions and the current state.
    ApplyChatTagContent(
        uiState = uiState,
        onBackClick = { viewModel.onBackArrowClick() },
        onConfirmClick = { viewModel.onConfirmClick() },
        onInputChanged = viewModel::onInputChanged,
        onAddTagClick = { viewModel.onAddTagButtonClick() },
        onTagClick = { viewModel.onTagClicked(it.name, it.isSelected) },
    )
}

@Composable
private fun ApplyChatTagContent(
    uiState: ApplyChatTagUiState,
    onBackClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onInputChanged: (String) -> Unit,
    onAddTagClick: () -> Unit,
    onTagClick: (ChatTagItemUiModel) -> Unit,
) {
    // The navigation bar and the input take their own height, and the list below them fills
    // whatever height is left.
    Column(modifier = Modifier.fillMaxSize()) {
        GlobalNavigation(
            properties = GlobalNavigationProperties(BackType.Chevron),
            onBackClick = onBackClick,
            title = { Text(Defaults.applyChatTag.navigation.title.translate(), color = BezierTheme.colorsV3.titleText) },
            actions = {
                button(text = { Defaults.common.confirm.translate() }, onClick = onConfirmClick)
            },
        )

        // The text shown is the view model's filterInput, so each keystroke only appears once
        // onInputChanged has updated the state.
        TextInput(
            value = uiState.filterInput,
            onValueChange = onInputChanged,
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 8.dp),
        )

        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // An empty showAddButtonText means there is no name to offer, and the add row is left
            // out entirely.
            if (uiState.showAddButtonText.isNotEmpty()) {
                item {
                    ListItemContainer(
                        Modifier.clickable(onClick = onAddTagClick).addListItemPadding(),
                        leading = {
                            Icon(
                                painter = rememberVectorPainter(ThemeDefaults.getPlusCircleFilledIcon().imageVector),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = BezierTheme.colorsV3.iconTint,
                            )
                        },
                        center = {
                            Text(text = uiState.showAddButtonText, color = BezierTheme.colors.textPrimary, fontSize = 16.sp)
                        },
                    )
                }
            }
            // Keying rows by tag id keeps each row's identity when filtering or selection reorders
            // the list. A tap passes the row's name and its current selection, so the view model
            // can flip that one tag.
            items(uiState.currentTags, key = { it.tag.id }) { tag ->
                ListItemContainer(
                    Modifier.clickable { onTagClick(tag) }.addListItemPadding(),
                    center = {
                        Text(text = tag.name, color = BezierTheme.colors.textPrimary, fontSize = 16.sp)
                    },
                    trailing = {
                        if (tag.isSelected) {
                            // The check appears only on selected rows; unselected rows leave the
                            // trailing slot empty.
                            Icon(
                                imageVector = ThemeDefaults.Check.imageVector,
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = BezierTheme.colors.iconAccent,
                            )
                        }
                    },
                )
            }
        }
    }
}
