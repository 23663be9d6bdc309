/*
 * Renders the team chats screen from ZalsaNiaViewModel state: it collects load, refresh and
 * section-action flows, shows the bottom sheet the current section action asks for, and draws the
 * section sidebar inside a LoadingBox that retries through refreshChats. Every navigation handler
 * resolves the selected channel and manager ids at click time through fetchDataState
 * inside a coroutine, then builds a launcher from the matching factory with those ids. Two
 * activity-result launchers turn a chat id returned from a chat-creation screen into a follow-up
 * chat opening, and the group one is also handed to the view model's event handling. Most
 * bottom-sheet callbacks end with clearUiState so the sheet closes.
 */
package app.zalsania

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import activities.ActivitiesLauncher
import app.util2.Analytics
import app.usecase2.ManagerBadgeBundle
import feature.main2.ui.rememberOnClickTutorialBannerLambda as rememberChannelAction
import app.component.LoadingBox
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.extensions.findActivity
import app.extensions.ifTrue
import app.extensions.withEnterExitAnimation
import app.invite2.InviteManagerIntentFactory
import microapp.launch.MicroAppIntentFactory
import app.profile.launch.ProfileIntentFactory
import app.saved.SavedNavigator
import app.teamchat.components.ChatLongPressBottomSheet
import app.teamchat.section.SectionLauncherFactory
import io.channel.desk.android.domain.enumerate.TeamChatSectionType
import app.teamchat.model.TeamChatModel
import bottomsheet2.SectionManagementBottomSheet
import bottomsheet2.TeamChatSectionAction
import bottomsheet2.TeamChatSectionPlusBottomSheet
import app.threads.launch.ThreadsIntentBuilder
import app.datadog.ScreenTimingTracker
import app.webrequest.MicroAppRequest
import chat.intent.ChatIntentFactory
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.feature.main2.ChannelIdState
import com.dordavel.channel.desk.android.feature.search.SearchLoungeBuilder
import com.dordavel.channel.desk.android.feature.search.SearchLoungeType
import dialog.LocalDialogController
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.local.SearchCommandHistory
import kotlinx.coroutines.launch

@Composable
fun ZalsaNiaScreen(
    viewModel: ZalsaNiaViewModel,
    modifier: Modifier = Modifier,
    stateLoad: State<Boolean>,
    stateProgress: State<Float>,
    stateBadge: State<ManagerBadgeBundle>,
    stateCount: State<Int>,
    listState: LazyListState,
    isEnabled: Boolean,
) {
    val context = LocalContext.current
    val dialogController = LocalDialogController.current
    // Null when the context chain holds no Activity; every handler that checks it then does
    // nothing on click.
    val activity = context.findActivity()
    // Coroutines from this scope are cancelled when the screen leaves composition, so a click
    // whose channel lookup is still pending is dropped.
    val coroutineScope = rememberCoroutineScope()
    val loadState = viewModel.getLoadStateFlow().collectAsState()
    val isRefreshing = viewModel.getShouldShowSkeletonFlow().collectAsState()
    // A null value means no bottom sheet is shown; clearUiState is what returns it to that state.
    val sectionAction = viewModel.getUiStateFlow().collectAsState()

    fun onActivitiesClick() {
        coroutineScope.launch {
            activity?.let { safeActivity ->
                val selectedChannelInfo = viewModel.fetchDataState()
                ActivitiesLauncher.createLaunch(safeActivity, selectedChannelInfo.channelId, selectedChannelInfo.managerId).launch()
            }
        }
    }

    // Built from the plain context rather than the Activity, so this handler runs even when
    // activity is null.
    fun onInviteNewManagerClick() {
        coroutineScope.launch {
            val selectedChannelInfo = viewModel.fetchDataState()
            InviteManagerIntentFactory.createLauncher(
                context,
                selectedChannelInfo.channelId,
                selectedChannelInfo.managerId
            ).launch()
        }
    }

    fun onSavedMessageClick() {
        coroutineScope.launch {
            activity?.let {
                val selectedChannelInfo = viewModel.fetchDataState()
                SavedNavigator.newLauncher(
                    it,
                    selectedChannelInfo.channelId,
                    selectedChannelInfo.managerId
                ).launch()
            }
        }
    }

    // Opens the scheduled-message list as a micro app titled with the scheduled messages title,
    // and the request names version "v2", the page, the channel id and the "team-chat" scope.
    fun onScheduledMessageClick() {
        coroutineScope.launch {
            val selectedChannelInfo = viewModel.fetchDataState()
            MicroAppIntentFactory.createLauncher(context, selectedChannelInfo.channelId, selectedChannelInfo.managerId)
                .launch(
                    resolveString(Defaults.scheduledMessages().title(), context),
                    MicroAppRequest(
                        "v2",
                        "scheduled-message-list",
                        mutableMapOf(
                            "channel_id" to selectedChannelInfo.channelId,
                            "scope" to "team-chat"
                        )
                    )
                )
        }
    }

    fun onSearchBarClick() {
        coroutineScope.launch {
            // The click is tracked before the Activity check, so the event is recorded even when
            // no search screen can be started.
            Analytics.logClickEvent("CH_EVENT_CLICK_SEARCH")
            val selectedChannelInfo = viewModel.fetchDataState()
            activity?.let { safeActivity ->
                SearchLoungeBuilder(safeActivity)
                    .setChannelId(selectedChannelInfo.channelId)
                    .setManagerId(selectedChannelInfo.managerId)
                    .withSearchType(SearchLoungeType.Team)
                    .withInitialPageType(SearchCommandHistory.Type.Team.Message)
                    .start()
            }
        }
    }

    fun onThreadClick() {
        coroutineScope.launch {
            activity?.let {
                val selectedChannelInfo = viewModel.fetchDataState()
                ThreadsIntentBuilder.create(it, selectedChannelInfo.channelId, selectedChannelInfo.managerId).launch()
            }
        }
    }

    // Only direct chats with two members, or the user's personal chat, can open a profile; group
    // chats and larger direct chats are ignored before any coroutine starts.
    fun profileClick(teamChatModel: TeamChatModel) {
        if (teamChatModel.chatType == ChatType.DirectChat && (
                teamChatModel.managerIds.size == 2 || teamChatModel.isMyPersonalChat
            )
        ) {
            coroutineScope.launch {
                val selectedChannelInfo = viewModel.fetchDataState()
                // The profile opens only when exactly one other manager remains
                val otherManagerId = teamChatModel.managerIds.filter {
                    // Example: managerIds [a, b] with self a leaves [b], so b's profile opens; a
                    // personal chat keeps every id, so [a] opens a's own profile.
                    it != selectedChannelInfo.managerId || teamChatModel.isMyPersonalChat
                }
                // A personal chat holding two ids keeps both here and opens nothing.
                if (otherManagerId.size == 1) {
                    val otherManagerIdFiltered = otherManagerId.first()
                    ProfileIntentFactory.createLauncher(
                        context,
                        channelId = selectedChannelInfo.channelId,
                        managerId = selectedChannelInfo.managerId
                    ).launch(
                        targetManagerId = otherManagerIdFiltered
                    )
                }
            }
        }
    }

    // Builds a chat launcher for the given type and id with the selected channel and manager ids;
    // sectionId and animate are optional so the result launchers can pass a section and turn the
    // enter slide off.
    fun startChatActivity(type: ChatType, chatId: String, sectionId: String? = null, animate: Boolean = true) {
        val act = activity
        // Checked before launching, so no coroutine or channel lookup is started without an
        // Activity.
        if (act != null) {
            coroutineScope.launch {
                val channelInfo = viewModel.fetchDataState()
                ChatIntentFactory.createLauncher(
                    act,
                    channelInfo.channelId,
                    channelInfo.managerId,
                    type,
                    chatId,
                ).withEnterExitAnimation(
                    animate.ifTrue(Animation.Slide, Animation.None),
                    Animation.Slide,
                ).launchWith {
                    // The timer starts when the launcher is configured and travels with it as an
                    // extra, so the chat screen can measure its entry time from this moment.
                    it.setScreenEnterParam(ScreenTimingTracker.start("enter_chat"))
                    it.setInitialTeamChatSectionId(sectionId)
                }
            }
        }
    }

    // Opens the group chat returned by the launched screen
    val groupChatLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == 4) {
            // A result without a data intent or without extras is ignored.
            val extras = activityResult.data?.extras
            if (extras != null) {
                // Both values are read from the returned extras; a missing section id stays null
                // and is passed on as is.
                val chatId = extras.getString("SIMPLE_INT_INTENT_KEY", null)
                val sectionId = extras.getString("EXTRA_INITIAL_TEAM_CHAT_SECTION_ID", null)
                if (chatId != null) {
                    // Opened without the slide so the new chat replaces the creation screen
                    // without a second enter animation.
                    startChatActivity(ChatType.Group, chatId, sectionId, false)
                }
            }
        }
    }

    // Opens the direct chat returned by the launched screen
    val directChatLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == 5) {
            val extras = activityResult.data?.extras
            if (extras != null) {
                val chatId = extras.getString("SIMPLE_INT_INTENT_KEY", null)
                if (chatId != null) {
                    // No section id is read for direct chats, so the default null is used.
                    startChatActivity(ChatType.DirectChat, chatId, animate = false)
                }
            }
        }
    }

    // Keyed on the view model, so event handling starts once and restarts only if a different view
    // model instance is passed.
    LaunchedEffect(viewModel) {
        zalsaNiaLaunchCoroutine(viewModel, context, activity, groupChatLauncher, coroutineScope, dialogController)
    }

    // Starts as null and is filled once the suspending lookup returns, so the first compositions
    // see no channel info.
    val selectedChannelInfo = produceState<ChannelIdState?>(null) {
        value = viewModel.fetchDataState()
    }.value
    // Until the lookup completes, the sidebar receives a null channel click action.
    val channelAction = if (selectedChannelInfo == null) {
        null
    } else {
        rememberChannelAction(selectedChannelInfo.channelId, selectedChannelInfo.managerId)
    }

    // Exactly one sheet is composed for the current action; a new action value replaces the
    // previous sheet on recomposition.
    when (val action = sectionAction.value) {
        is TeamChatSectionAction.ChatLongPress -> {
            val chatModel = action.teamChat
            ChatLongPressBottomSheet(
                chatModel,
                action.hasNoCustomSection,
                action.teamChatSectionType == TeamChatSectionType.Custom,
                { viewModel.clearUiState() },
                {
                    // The chat is marked read before the sheet is cleared, while chatModel is
                    // still held locally.
                    viewModel.readChat(chatModel.chatType, chatModel.chatId)
                    viewModel.clearUiState()
                },
                { coroutineScope.launch { markTeamChatReadCoroutine(viewModel, context) } },
                { coroutineScope.launch { LaunchChatCoroutine(viewModel, context, chatModel).start() } },
                {
                    viewModel.onRemoveChatFromSectionClick(chatModel)
                    viewModel.clearUiState()
                },
                {
                    viewModel.leaveChat(chatModel.chatType, chatModel.chatId)
                    viewModel.clearUiState()
                },
            )
        }

        is TeamChatSectionAction.SectionManagement -> {
            SectionManagementBottomSheet(
                { coroutineScope.launch { muteTeamChatCoroutine(viewModel, context) } },
                { coroutineScope.launch { openTeamChatSectionCoroutine(viewModel, context, action) } },
                { coroutineScope.launch { openTeamChatInfoCoroutine(viewModel, context) } },
                { viewModel.clearUiState() },
            )
        }

        is TeamChatSectionAction.SectionPlus -> {
            val section = action.teamChatSection
            // The group-chat creation and join results come back through groupChatLauncher, the
            // direct chat one through directChatLauncher.
            TeamChatSectionPlusBottomSheet(
                section,
                action.hasBulkTransferableTeamChat,
                { viewModel.clearUiState() },
                { coroutineScope.launch { TeamChatSectionCoroutine(viewModel, context, groupChatLauncher, section).start() } },
                {
                    coroutineScope.launch { sendTeamChatCoroutine(viewModel, context, directChatLauncher, section) }
                    viewModel.clearUiState()
                },
                {
                    coroutineScope.launch { cydeNorChatCoroutine(viewModel, activity, section, groupChatLauncher) }
                    viewModel.clearUiState()
                },
                {
                    coroutineScope.launch {
                        val selectedChannelInfo = viewModel.fetchDataState()
                        SectionLauncherFactory.createLauncher(
                            context,
                            selectedChannelInfo.channelId,
                            selectedChannelInfo.managerId
                        ).launch(section.id)
                    }
                    viewModel.clearUiState()
                },
                { coroutineScope.launch { markTeamChatUnreadCoroutine(viewModel, context) } },
                { viewModel.onSectionSelected(section) },
            )
        }

        // No pending action, so no sheet is composed.
        null -> Unit
    }

    // Shows loading or error content from loadState, and composes the sidebar only with loaded
    // team chats; retry calls refreshChats.
    LoadingBox(
        state = loadState.value,
        modifier = modifier.fillMaxSize(),
        onRetry = { viewModel.refreshChats() },
    ) { zalsaNia ->
        TeamChatSectionSideBar(
            zalsaNia = zalsaNia,
            isLoaded = stateLoad.value,
            progress = stateProgress.value,
            badges = stateBadge.value,
            unreadCount = stateCount.value,
            listState = listState,
            isEnabled = isEnabled,
            isRefreshing = isRefreshing.value,
            onChannelClick = channelAction,
            goToChat = { chatType, chatId, sectionId ->
                startChatActivity(chatType, chatId, sectionId)
            },
            onProfileClick = ::profileClick,
            onThreadClick = ::onThreadClick,
            onSavedMessageClick = ::onSavedMessageClick,
            onScheduledMessageClick = ::onScheduledMessageClick,
            onSearchBarClick = ::onSearchBarClick,
            onActivitiesClick = ::onActivitiesClick,
            onInviteNewManagerClick = ::onInviteNewManagerClick,
            viewModel = viewModel,
        )
    }
}
