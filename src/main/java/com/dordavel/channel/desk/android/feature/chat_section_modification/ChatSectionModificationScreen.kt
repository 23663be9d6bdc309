/*
 * Renders a screen for renaming a chat section, changing its icon and deleting it, driven by
 * ChatSectionModificationViewModel. The outer composable feeds the view model's state flow into a
 * stateless content composable, and every user gesture goes back to the view model as a
 * ChatSectionModificationEvent. One effect initializes the view model with the channel, manager
 * and section ids. A second effect collects the view model's events and turns each
 * ChatSectionDialogAction into navigation, an activity launch or a toast. A chosen icon comes back
 * as an activity result and re-enters the view model as an IconSelect event.
 */
package com.dordavel.channel.desk.android.feature.chat_section_modification

import androidx.activity.compose.rememberLauncherForActivityResult
import app.icons.Delete
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import app.bezier.component.SectionGroup
import app.bezier.component.TextField as SectionNameField
import androidx.compose.material.Text
import app.bezier.component.ListItemSize as TextFieldSize
import app.bezier.component.FieldVariant as TextFieldStyle
import chat.section.dialog.ChatSectionDeleteDialog
import chatsectionicon.ChatSectionIconLauncher
import app.tag.IconActionListItem
import app.component.LoadingBox
import app.ui.text.Strings
import app.ui.text.localizedString
import app.button.GlobalNavigation
import app.component.ChatSectionIcon as TeamIcon
import app.ui.theme.AppIcons
import app.ui.theme.BezierTheme as AppTheme
import app.extensions.getStringExtraOrNull
import app.extensions.noRippleClickable

@Composable
fun ChatSectionModificationScreen(
    channelId: String,
    managerId: String,
    sectionId: String,
    onBackPress: () -> Unit,
    viewModel: ChatSectionModificationViewModel = viewModel(),
) {
    val context = LocalContext.current
    val state by viewModel.state.collectAsState()
    // The launcher is registered during composition so the events effect below can launch it
    // later. A result without the "EXTRA_TEAM_ICON" extra, including one with null data, sends no
    // event, so the current icon stays.
    val iconActivityLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val iconId = result.data?.getStringExtraOrNull("EXTRA_TEAM_ICON")
        if (iconId != null) viewModel.dispatch(ChatSectionModificationEvent.IconSelect(iconId))
    }

    // Keyed on Unit, this runs once while the screen stays in composition, so new channelId,
    // managerId or sectionId values on a shown screen do not call initialize again.
    LaunchedEffect(Unit) {
        viewModel.initialize(channelId = channelId, managerId = managerId, sectionId = sectionId)
    }

    LaunchedEffect(Unit) {
        // Collection lasts as long as the composition. Confirm leaves the screen, Cancel opens the
        // team icon picker whose result returns through the launcher above, and Dismiss shows a
        // toast.
        viewModel.events.collect { action ->
            when (action) {
                ChatSectionDialogAction.Confirm -> onBackPress()
                ChatSectionDialogAction.Cancel -> ChatSectionIconLauncher.createLauncher(
                    context = context,
                    channelId = channelId,
                    managerId = managerId,
                ).launch(iconActivityLauncher)
                ChatSectionDialogAction.Dismiss -> Toast.show(context)
            }
        }
    }

    ChatSectionModificationScreenContent(
        state = state,
        onEvent = viewModel::dispatch,
        onBackPress = onBackPress,
    )
}

@Composable
private fun ChatSectionModificationScreenContent(
    state: LoadState<ChatSectionModificationUiState>,
    onEvent: (ChatSectionModificationEvent) -> Unit,
    onBackPress: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        GlobalNavigation(
            onBackClick = onBackPress,
            title = { Text(text = localizedString(Strings.chatSection.editTitle)) },
        ) {
            // Save is enabled only when state is an IdleState whose value has hasChanges true,
            // so any other LoadState disables it.
            button(
                text = { localizedString(Strings.common.save) },
                enabled = (state as? IdleState<ChatSectionModificationUiState>)?.value?.hasChanges == true,
                onClick = { onEvent(ChatSectionModificationEvent.SaveClick) },
            )
        }
        // The content lambda receives the loaded ChatSectionModificationUiState as data, and the
        // retry callback does nothing.
        LoadingBox(state = state, modifier = Modifier.fillMaxSize(), onRetry = {}) { data ->
            if (data.showSectionDeleteDialog) {
                // The dialog shows the saved section title rather than the edited name. Confirm
                // and dismiss only send events, and the dialog stays up until the view model
                // clears showSectionDeleteDialog.
                ChatSectionDeleteDialog(
                    teamChatSectionName = data.originalSection.title,
                    onDeleteSectionClick = { onEvent(ChatSectionModificationEvent.ConfirmDelete) },
                    onDismissRequest = { onEvent(ChatSectionModificationEvent.DismissDialog) }
                )
            }
            SectionGroup(title = { Text(text = localizedString(Strings.chatSection.name)) }) {
                // The field is controlled: its value is inputSectionName from state, and each
                // keystroke goes through SectionNameChange, so typed text appears only after the
                // view model updates state. Tapping the leading icon sends IconClick instead of
                // opening the picker here.
                SectionNameField(
                    value = data.inputSectionName,
                    onValueChange = { onEvent(ChatSectionModificationEvent.SectionNameChange(it)) },
                    modifier = Modifier.fillMaxWidth().padding(start = 6.dp),
                    variant = TextFieldStyle.Tertiary,
                    size = TextFieldSize.XL,
                    placeholder = { Text(text = localizedString(Strings.chatSection.namePlaceholder)) },
                    leadingIcon = {
                        TeamIcon(
                            icon = data.inputIcon,
                            modifier = Modifier
                                .size(24.dp)
                                .noRippleClickable { onEvent(ChatSectionModificationEvent.IconClick) },
                        )
                    },
                    textStyle = TextStyle(color = AppTheme.colors.textPrimary, fontSize = 16.sp),
                    singleLine = true,
                )
            }
            Spacer(Modifier.height(20.dp))
            SectionGroup {
                // Because clickable comes before padding in the modifier chain, the 10dp
                // horizontal padding lies inside the tap target that sends DeleteClick.
                IconActionListItem(
                    title = localizedString(Strings.chatSection.delete),
                    modifier = Modifier
                        .clickable { onEvent(ChatSectionModificationEvent.DeleteClick) }
                        .padding(horizontal = 10.dp),
                    titleColor = AppTheme.colors.textDanger,
                    icon = rememberVectorPainter(AppIcons.Delete.imageVector),
                    iconTint = AppTheme.colors.iconDanger,
                    selected = false,
                    showDivider = false,
                )
            }
        }
    }
}
