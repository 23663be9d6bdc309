/*
 * The add-chats screen of a team chat section: a navigation bar with the title and a save action
 * that is enabled once a chat is picked, the picked chats as chips that unpick them, a search bar,
 * a row that opens the create-team-chat sheet, and the other sections' chats as checkbox rows
 * under their section titles. The view model's effects show the toasts, open group or direct chat
 * creation or joining with the target section, and finish the screen through onBack.
 */
package com.dordavel.channel.desk.android.feature.team_chat_section_add_chats

import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.button.renderNavigation
import app.component.LoadingBox
import app.component.SearchBar
import app.extensions.findActivity
import app.joingroup.JoinGroupIntentFactory
import app.teamchat.select.SelectedTeamChatTag
import app.teamchat.sheet.CreateTeamChatBottomSheet
import app.ui.text.TranslationKey
import app.ui.text.resolveString
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.feature.create_direct_chat.CreateDirectChatActivity
import com.dordavel.channel.desk.android.model.loading.IdleState
import creategroup.CreateGroupBuilder
import io.channel.bezier.component.Checkbox
import io.channel.bezier.component.Checkbox.CheckboxState

/**
 * Shows the add-chats screen for one team chat section. Every tap, selection and search keystroke
 * is sent to the view model as a TeamChatSectionAddChatsAction, and the screen draws whatever
 * state comes back. The view model's one-shot effects are turned into toasts, navigation to the
 * creation or join screens, and closing through onBack.
 */
@Composable
fun TeamChatSectionAddChatsScreen(
    channelId: String,
    managerId: String,
    teamChatSectionId: String,
    onBack: () -> Unit,
    viewModel: TeamChatSectionAddChatsViewModel = viewModel(),
) {
    // One context serves both the toasts and the activity launches. The activity found from it may
    // be null, and group creation is then skipped.
    val context = LocalContext.current
    val activity = context.findActivity()
    // The launcher has to be registered during composition so that OpenJoinGroup can launch it
    // later. Its result callback is empty, so the join screen's result is not read here.
    val joinGroupLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {}

    // Keyed on all three ids, so onInitialize runs again whenever any of them changes, not only on
    // first composition.
    LaunchedEffect(channelId, managerId, teamChatSectionId) {
        viewModel.onInitialize(channelId, managerId, teamChatSectionId)
    }

    LaunchedEffect(Unit) {
        // Keyed on Unit, so one collector runs for as long as the screen is composed.
        // Recomposition does not restart it, and each effect is handled once.
        viewModel.effects.collect { effect ->
            when (effect) {
                // Finishing goes through the same onBack the navigation bar's back button uses.
                TeamChatSectionAddChatsEffect.FinishScreen -> onBack()
                TeamChatSectionAddChatsEffect.ShowMaxChatCountToast -> Toast.makeText(
                    context,
                    resolveString(TranslationKey("teamChatSectionAddChats.toast.maxChatCount"), context),
                    Toast.LENGTH_SHORT,
                ).show()
                is TeamChatSectionAddChatsEffect.ShowAddChatsSuccessToast -> Toast.makeText(
                    context,
                    resolveString(TranslationKey("teamChatSectionAddChats.toast.success"), context),
                    Toast.LENGTH_SHORT,
                ).show()
                is TeamChatSectionAddChatsEffect.OpenGroupCreation -> activity?.let {
                    // The builder needs an Activity, not just a context. The section id from the
                    // effect is passed so the new group can start in that section.
                    CreateGroupBuilder(it)
                        .setChannelId(channelId)
                        .setManagerId(managerId)
                        .setInitialTeamChatSectionId(effect.initialTeamChatSectionId)
                        .start()
                }
                is TeamChatSectionAddChatsEffect.OpenJoinGroup ->
                    JoinGroupIntentFactory.createLaunchRequest(context, channelId, managerId)
                        .launchWithExtra(joinGroupLauncher) { it.setSectionId(effect.initialTeamChatSectionId) }
                is TeamChatSectionAddChatsEffect.OpenDirectChatCreation -> context.startActivity(
                    Intent(context, CreateDirectChatActivity::class.java)
                        .putExtra("channelId", channelId)
                        .putExtra("managerId", managerId)
                        .putExtra("initialTeamChatSectionId", effect.initialTeamChatSectionId)
                )
            }
        }
    }

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes from the latest state afterwards.
    val state by viewModel.state.collectAsStateWithLifecycle()

    Column(modifier = Modifier.fillMaxSize()) {
        renderNavigation(
            onBackClick = onBack,
            content = TeamChatSectionAddChatsSingletons.globalNavigationLambda,
        ) {
            // The save button is enabled only for an IdleState whose hasSelectedChats is true.
            // While loading or on error, the safe cast gives null, and null == true is false, so
            // the button stays disabled.
            button(
                text = { Defaults.common.save.translate() },
                enabled = (state as? IdleState)?.value?.hasSelectedChats == true,
            ) {
                viewModel.onEvent(TeamChatSectionAddChatsAction.OnCloseClick)
            }
        }
        // The content lambda receives the loaded ui state. The create-chat sheet further down is
        // drawn in this same block, after the list column.
        LoadingBox(state = state, onRetry = {}) { uiState ->
            Column(modifier = Modifier.fillMaxSize()) {
                if (uiState.hasSelectedChats) {
                    // Each chip unpicks its chat: the view model receives OnSelectedTeamChatRemove
                    // with that chat and sends back a state without it.
                    SelectedTeamChatTag(
                        selectedZalsaNia = uiState.selectedChats,
                        onSelectedTeamChatRemove = { viewModel.onEvent(TeamChatSectionAddChatsAction.OnSelectedTeamChatRemove(it)) },
                    )
                }
                // The query shown is the one the view model holds. Each change is sent as an
                // action and only appears in the field once the new state arrives.
                SearchBar(
                    query = uiState.searchQuery,
                    onQueryChange = { viewModel.onEvent(TeamChatSectionAddChatsAction.OnSearchValueChanged(it)) },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    placeholder = Defaults.teamChatSectionAddChats.search.hint.translate(),
                )
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // This unkeyed create row is always the list's first item, whatever the search
                    // query is.
                    item {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { viewModel.onEvent(TeamChatSectionAddChatsAction.OnCreateChatClick) }
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            TeamChatSectionAddChatsSingletons.sectionHeaderLambda()
                            Spacer(Modifier.width(12.dp))
                            Text(
                                text = Defaults.teamChat.addChats.create.translate(),
                                color = BezierTheme.colorsV3.textPrimary,
                            )
                        }
                    }
                    // Item keys must be unique across the whole LazyColumn. Section ids and chat
                    // ids share that key space, so a chat id may not repeat across sections or
                    // equal a section id.
                    uiState.visibleItemStates.forEach { sectionState ->
                        item(key = sectionState.teamChatSection.id) {
                            Text(
                                text = sectionState.teamChatSection.title,
                                color = BezierTheme.colorsV3.textSecondary,
                                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 4.dp),
                            )
                        }
                        items(sectionState.zalsaNia, key = { it.chatId }) { teamChat ->
                            val selected = teamChat in uiState.selectedChats
                            Checkbox(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                                state = if (selected) CheckboxState.On else CheckboxState.Off,
                                onStateChange = {
                                    viewModel.onEvent(TeamChatSectionAddChatsAction.OnTeamChatSelect(teamChat, selected))
                                },
                                text = teamChat.chatName,
                            )
                        }
                    }
                    // A fixed trailing item closes the list after the last section.
                    item(content = TeamChatSectionAddChatsSingletons.spacerItemLambda)
                }
            }
            // The sheet shows while bottomSheetState is CreateTeamChat. Each choice first sends
            // OnBottomSheetDismiss and then its own action, so the sheet is asked to close before
            // the view model handles the choice.
            if (uiState.bottomSheetState == BottomSheetState.CreateTeamChat) {
                CreateTeamChatBottomSheet(
                    onCreateGroupClick = {
                        viewModel.onEvent(TeamChatSectionAddChatsAction.OnBottomSheetDismiss)
                        viewModel.onEvent(TeamChatSectionAddChatsAction.OnCreateGroupClick)
                    },
                    onCreateDirectChatClick = {
                        viewModel.onEvent(TeamChatSectionAddChatsAction.OnBottomSheetDismiss)
                        viewModel.onEvent(TeamChatSectionAddChatsAction.OnCreateDirectChatClick)
                    },
                    onJoinGroupClick = {
                        viewModel.onEvent(TeamChatSectionAddChatsAction.OnBottomSheetDismiss)
                        viewModel.onEvent(TeamChatSectionAddChatsAction.OnJoinGroupClick)
                    },
                    onDismissRequest = { viewModel.onEvent(TeamChatSectionAddChatsAction.OnBottomSheetDismiss) },
                )
            }
        }
    }
}
