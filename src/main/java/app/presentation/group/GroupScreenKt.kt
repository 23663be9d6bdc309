/*
 * Renders a group chat screen inside a small navigation host that switches between the message
 * view and a chat-app view opened by tapping the title. GroupScreen builds the navigator, reports
 * the app view's visibility and removal to a tracker, and hands both views the chat profile
 * collected from GroupViewModel. GroupScreenContent collects the view model's state flows for the
 * top bar, menu sheet, message list and input, runs updateMetadata whenever the chat arguments change,
 * and turns the view model's one-shot event flows into toasts, dialogs, activity calls and
 * finishing. User actions go back to the view model, while the search, notification, section-move,
 * invite and link launchers are started directly from the activity.
 */
package app.presentation.group

import app.ui.dialog.MondrianDialog as AlertDialogBuilder
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.bezier.component.ButtonColor2 as BlockButtonColor
import app.bezier.component.ButtonType2 as BlockButtonStyle
import chatinfo.ChatInfoPanel as ChatAppScreen
import mobius.input.MobiusInput as ChatInputBar
import mobius.input.rememberMobiusViewModel
import chatsettings.ChatSectionDisplay as ChatMenuSection
import chatsettings.ChatSettingsSheet as ChatMenuSheet
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.feature.chat_notification_setting.ChatNotificationSettingBuilder as ChatNotificationSettingLauncher
import com.dordavel.channel.desk.android.feature.search.SearchLoungeBuilder as SearchLauncher
import com.dordavel.channel.desk.android.feature.search.SearchLoungeType as SearchTab
import com.dordavel.channel.desk.android.model.api.teamChatSectionIconUrl
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import com.dordavel.channel.desk.android.model.etc.fromZalsaNiaProfileType
import com.dordavel.channel.desk.android.presentation.common.chat.CacheableTeamChatPanelsScreen as ChatAppRoute
import com.dordavel.channel.desk.android.presentation.common.chat.CacheableChatScreen as ChatRoute
import app.util2.LocalComponentActivity
import app.ui.theme.MondrianIcons
import app.ui.theme.BezierTheme as MondrianTheme
import presentation.meet.resolver.RequestMeetStateResolver as ChatDialogHost
import app.meet.request.MeetRequestFailure as ChatDialog
import app.button.GlobalNavigation
import app.button.GlobalNavigationProperties
import app.group.ChatKey as GroupChatArgs
import app.group.GroupScreenState
import app.chat.state.ChatFilter
import app.icons.Call
import app.icons.More
import app.icons.getSearch
import chat.view.ChatInputBlockContainer
import chat.view.TypingsItem
import inputblock.ProgressOverlay
import chat.view.ChatPanelsDragGestureCoachmarkScreen
import invite.chat.InviteChatIntentBuilder as GroupInviteLauncher
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.OperatorStatusType
import io.channel.desk.android.domain.model.Trigger
import io.channel.desk.android.domain.model.local.SearchCommand
import io.channel.desk.android.domain.model.local.SearchCommandHistory
import io.channel.desk.android.domain.model.local.SearchCommandKey
import io.channel.desk.android.domain.model.local.SearchCommandValue
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.dordavel.channel.desk.android.model.loading.idleValueOrNull
import app.component.LoadingBox as LoadStateContent
import chat.bottomsheet.TeamChatSolmeNexBottomSheet
import app.navigation.CacheableNavigation as NavigationHost
import app.navigation.CacheableNavigationState as Navigator
import app.navigation.rememberCacheableNavigationState as rememberNavigator
import app.chat4.ChatProfileItem as ChatProfile
import profiletitle.ProfileTitle as ChatProfileTitle
import app.chat.action.ChatAction2 as ManagerProps
import melnono.ZalnoRaLauncher as SectionMoveLauncher
import app.ui.text.Strings
import app.ui.text.localizedString
import app.ui.text.resolveString
import tracking.ChatAppTracker
import chat.util.ResolveActionHandledSideEffect as WamEventEffect

/**
 * Extension on ChannelManagerEntity, so channelId and managerId in the tracking calls and in
 * GroupScreenContent come from the receiver rather than from parameters.
 */
@Composable
fun ChannelManagerEntity.GroupScreen(
    chatId: String,
    messageId: String?,
    managerProps: ManagerProps?,
    containerId: String?,
    onFinish: (Animation) -> Unit,
    groupViewModel: GroupViewModel = viewModel(),
) {
    val context = LocalContext.current
    // Remembered so the tracker is looked up once and kept across recompositions instead of on
    // every frame.
    val tracker = remember { ChatAppTracker.getInstance(context) }
    // Collected here rather than in each screen so the message view and the app view receive the
    // same profile value.
    val chatProfile by groupViewModel.chatProfile.collectAsState()
    val startScreen = ChatRoute(
        chatType = ChatType.Group,
        chatId = chatId,
        messageId = messageId,
        chatAction = managerProps,
        initialTeamChatSectionId = containerId,
    )
    // Set by the app screen; tells whether closing it needs a confirmation
    var closeCheck by remember { mutableStateOf<(() -> Boolean)?>(null) }
    // Only ChatAppRoute screens are tracked; visibility and removal of the ChatRoute start screen
    // are ignored.
    val navigator = rememberNavigator(
        startScreen,
        onScreenFullyShown = { screen, visible ->
            if (screen is ChatAppRoute) {
                if (visible) {
                    // channelId and managerId are read from the receiver; the chat type is fixed
                    // to Group for every tracking call.
                    tracker.trackOpened(channelId, managerId, chatId, ChatType.Group)
                } else {
                    tracker.trackClosed(channelId, managerId, chatId, ChatType.Group)
                }
            }
        },
        onScreenHidden = { screen ->
            if (screen is ChatAppRoute) {
                // The last argument is the answer of the callback the app screen registered
                // through closeCheck, or false when it never registered one.
                tracker.trackRemoved(
                    channelId,
                    managerId,
                    chatId,
                    ChatType.Group,
                    closeCheck?.invoke() ?: false,
                )
            }
        },
    )
    // Each route type gets its own screen; any other route renders nothing.
    NavigationHost(navigator) { screen ->
        when (screen) {
            is ChatRoute -> {
                GroupScreenContent(
                    channelManagerEntity = this,
                    chatId = screen.chatId,
                    messageId = screen.messageId,
                    managerProps = screen.chatAction,
                    containerId = screen.initialTeamChatSectionId,
                    onFinish = onFinish,
                    chatProfile = chatProfile,
                    groupViewModel = groupViewModel,
                    navigator = navigator,
                )
            }
            is ChatAppRoute -> {
                // Both back callbacks just pop the navigator; the last callback stores the app
                // screen's close-confirmation check so the removal tracking above can read it.
                ChatAppScreen(
                    screen.channelId,
                    screen.managerId,
                    screen.chatType,
                    screen.chatId,
                    chatProfile,
                    { navigator.pop() },
                    { navigator.pop() },
                    { callback -> closeCheck = callback },
                )
            }
            else -> {}
        }
    }
}

/**
 * Holds all of the group chat UI and wires it to GroupViewModel; the navigator is passed in so the
 * title tap can push the app route onto the same stack that GroupScreen hosts.
 */
@Composable
private fun GroupScreenContent(
    channelManagerEntity: ChannelManagerEntity,
    chatId: String,
    messageId: String?,
    managerProps: ManagerProps?,
    containerId: String?,
    onFinish: (Animation) -> Unit,
    chatProfile: ChatProfile?,
    groupViewModel: GroupViewModel,
    navigator: Navigator,
) {
    // Keyed on managerProps, so a new value from the caller resets it; the view model can replace
    // it, and ResolveChatAction clears it to null once it has been handled.
    var pendingManagerProps by remember(managerProps) { mutableStateOf(managerProps) }
    val activity = LocalComponentActivity.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val loadState by groupViewModel.messagesState.collectAsState()
    val groupContent by groupViewModel.groupContent.collectAsState()
    val meetStateHolder = groupViewModel.meetActionState.collectAsState()
    val meetState by meetStateHolder
    val chatInput by groupViewModel.composerState.collectAsState()
    val manager by groupViewModel.myManager.collectAsState()
    val chatSession by groupViewModel.chatSession.collectAsState()
    val teamChatSection by groupViewModel.teamChatSection.collectAsState()
    val isProgressVisible by groupViewModel.isProgressVisible.collectAsState()
    val isGuideVisible by groupViewModel.showChatPanelsDragGestureCoachmark.collectAsState()
    val highlightedMessageId by groupViewModel.editingMessageId.collectAsState()
    // Rebuilt only when one of the four keys changes, and a new instance restarts the updateMetadata
    // effect below.
    val chatArgs = remember(
        channelManagerEntity.channelId,
        channelManagerEntity.managerId,
        chatId,
        messageId,
    ) {
        GroupChatArgs(
            channelManagerEntity.channelId,
            channelManagerEntity.managerId,
            ChatType.Group,
            chatId,
            messageId,
        )
    }
    // Local UI state for the meet type dialog and the chat menu sheet; neither is kept by the view
    // model.
    var isMeetDialogVisible by remember { mutableStateOf(false) }
    var isChatMenuVisible by remember { mutableStateOf(false) }

    // Keyed on Unit, so the app route is preloaded once when this content enters composition and
    // not again on recomposition.
    LaunchedEffect(Unit) {
        navigator.prepareScreen(
            ChatAppRoute(
                chatId = chatId,
                channelId = channelManagerEntity.channelId,
                managerId = channelManagerEntity.managerId,
                chatType = ChatType.Group,
            ),
        )
    }

    WamEventEffect(
        groupViewModel,
        { wamEvent, appId ->
            scope.launch {
                // Runs in the composition's coroutine scope, so a send still in flight is
                // cancelled when this content leaves composition.
                SendWamEvent(channelManagerEntity, chatProfile, groupViewModel, chatId, wamEvent, appId)(this)
            }
        },
    )

    // Mirror of the view model's meet request states; starts as NoFailure until the first emission.
    var dialog by remember { mutableStateOf<ChatDialog>(ChatDialog.NoFailure) }
    LaunchedEffect(Unit) {
        groupViewModel.requestMeetStateEvents.collect { event -> event.getIfNotHandled()?.let { dialog = it } }
    }
    // Changes made in the dialog host are reported back to the view model, which owns the meet
    // request states.
    ChatDialogHost(dialog) { groupViewModel.updateRequestMeetState(it) }

    // isMuted is inverted before startJoinMeet, and a null stays null: true becomes false, false
    // becomes true.
    ResolveChatAction(
        groupViewModel.messagesState,
        pendingManagerProps,
        { meetId, isMuted, ringState, fromRing ->
            groupViewModel.startJoinMeet(meetId, isMuted?.not(), ringState, fromRing)
        },
        { meetMode -> groupViewModel.startPelroNia(meetMode) },
        { messageId -> groupViewModel.enterEditModeById(messageId) },
        { pendingManagerProps = null },
    )

    // Every collector is a child of this effect, so all of them are cancelled and started again
    // together with updateMetadata when the view model or chatArgs changes.
    LaunchedEffect(groupViewModel, chatArgs) {
        groupViewModel.updateMetadata(chatArgs)
        launch { ToastCollector(groupViewModel, context) }
        launch {
            // Applies the managerProps captured when this effect started, and reads the latest
            // meetState once the meet state has been updated.
            managerProps?.let { ChannelEventHandler(it, groupViewModel, meetStateHolder)(this) }
        }
        // Copied chat links and team chat meet links are put on the clipboard and toasted on the
        // current activity.
        launch { ToastObserver(groupViewModel, activity)(this) }
        launch { ProfileFlowCollector(groupViewModel, activity) }
        // Lets the view model hand over new manager props, which ResolveChatAction then handles and
        // clears.
        launch { groupViewModel.chatActions.collect { pendingManagerProps = it } }
        // New-chat events open that chat under the receiver entity's channel and manager, and an
        // edit requested while another edit is active asks for confirmation first.
        launch { ManagerSheetCollector(groupViewModel, activity, channelManagerEntity) }
        launch { ConfirmButtonCollector(groupViewModel, activity, context) }
        launch {
            // Every operator status change is shown as a toast through the helper at the bottom of
            // the file.
            groupViewModel.operatorStatusEvents.collect { event -> event.getIfNotHandled()?.let { showOperatorStatusToast(context, it) } }
        }
    }

    LaunchedEffect(groupViewModel) {
        // Keyed only on the view model, so the permission collection keeps running when chatArgs
        // changes and restarts the effect above; a missing permission shows its notice and closes
        // the screen.
        groupViewModel.permissionAction.collectLatest { action ->
            PermissionActionHandler(activity, channelManagerEntity) { animation -> onFinish(animation) }(action)
        }
    }

    if (isMeetDialogVisible) {
        // The callbacks start an audio meet, start a video meet, create a meet link and dismiss
        // the dialog; the dialog stays up until the dismiss callback clears the flag.
        TeamChatSolmeNexBottomSheet(
            { groupViewModel.startPelroNia(MeetMode.Audio) },
            { groupViewModel.startPelroNia(MeetMode.Video) },
            {
                // An empty name is passed when the profile has not loaded yet.
                groupViewModel.copyTeamChatMeetLink(
                    channelManagerEntity.channelId,
                    chatId,
                    ChatType.Group,
                    chatProfile?.name ?: "",
                )
            },
            { isMeetDialogVisible = false },
        )
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // The back button closes the whole screen with a slide animation rather than popping the
        // navigator.
        GlobalNavigation(
            properties = GlobalNavigationProperties(),
            onBackClick = { onFinish(Animation.Slide) },
            title = {
                chatProfile?.let { profile ->
                    ChatProfileTitle(
                        profile,
                        true,
                        Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .clickable {
                                // Opens the app view on top of the message view; the same route
                                // was preloaded when this content started.
                                navigator.navigate(
                                    ChatAppRoute(
                                        chatId = chatId,
                                        channelId = channelManagerEntity.channelId,
                                        managerId = channelManagerEntity.managerId,
                                        chatType = ChatType.Group,
                                    ),
                                )
                                // Focus is cleared and the keyboard hidden so the input's keyboard
                                // does not stay open over the app view.
                                focusManager.clearFocus()
                                keyboardController?.hide()
                            },
                    )
                } ?: Text(
                    localizedString(Strings.groupChat),
                    color = MondrianTheme.colors.textPrimary,
                )
            },
            actions = {
                button(MondrianIcons.getSearch().imageVector) {
                    // Opens search on the team tab, already filtered to this chat; the filter
                    // value id is "group-" plus the chat id, so chat "42" gives "group-42", and
                    // the display name falls back to empty when there is no profile.
                    SearchLauncher(activity)
                        .setChannelId(channelManagerEntity.channelId)
                        .setManagerId(channelManagerEntity.managerId)
                        .setChat(ChatType.Group, chatId)
                        .withSearchType(SearchTab.Team)
                        .withInitialPageType(SearchCommandHistory.Type.Team.Message)
                        .withSearchCommands(
                            listOf(
                                SearchCommand(
                                    SearchCommandKey.Message.Chat,
                                    listOf(
                                        SearchCommandValue(
                                            SearchCommandValue.Display.fromZalsaNiaProfileType(chatProfile?.profile),
                                            chatProfile?.name ?: "",
                                            "group-$chatId",
                                        ),
                                    ),
                                ),
                            ),
                        )
                        .start()
                }
                if (meetState.showMeet) {
                    // This button only opens the meet type dialog; the meet itself is started from
                    // that dialog.
                    button(MondrianIcons.Call.imageVector) { isMeetDialogVisible = true }
                }
                if (meetState.showActiveMeet) {
                    // showMeet and showActiveMeet are checked separately, so both call buttons appear
                    // if both flags are true.
                    gradientButton(MondrianIcons.Call.imageVector, { BrushSupplier.buildBrush() }) {
                        // Nothing happens when the ongoing meet has no id.
                        meetState.meetId?.let { groupViewModel.startJoinMeet(it, null, null) }
                    }
                }
                if (chatProfile != null) {
                    // The menu button needs the profile, which also has to be present for the
                    // sheet below to open.
                    button(MondrianIcons.More.imageVector) { isChatMenuVisible = true }
                }
            },
        )

        // Null until the load state holds data, so the sheet stays hidden while loading or after a
        // failure even if its flag is set.
        val chatState = loadState.idleValueOrNull
        if (isChatMenuVisible && chatState != null && chatProfile != null) {
            // An unchecked cast: the loaded chat must be a Group or this line throws
            // ClassCastException.
            val group = chatState.chat as Group
            // The current manager counts as a member only when its id is in the group's manager
            // ids.
            val isMember = group.managerIds.contains(channelManagerEntity.managerId)
            val isPublic = group.scope == Group.Scope.All
            Box(modifier = Modifier.align(Alignment.End)) {
                val section = teamChatSection
                // The fifth flag is true only for a member of a non-public group: a member of a
                // Scope.All group gets false, and so does a non-member.
                ChatMenuSheet(
                    isChatMenuVisible,
                    { isChatMenuVisible = false },
                    true,
                    isMember,
                    isMember && !isPublic,
                    chatSession,
                    when {
                        // No section gives None, a primitive section type shows only its title,
                        // and any other section also passes its icon URL.
                        section == null -> ChatMenuSection.None
                        section.type.isPrimitiveType -> ChatMenuSection.Primitive(section.title)
                        else -> ChatMenuSection.Custom(section.teamChatSectionIconUrl, section.title)
                    },
                    manager?.defaultGroupWatch,
                    {
                        ChatNotificationSettingLauncher(activity)
                            .setChannelId(channelManagerEntity.channelId)
                            .setManagerId(channelManagerEntity.managerId)
                            .setChat(ChatType.Group, chatId)
                            .start()
                    },
                    {
                        // Starts the move with the current section id, or an empty string when the
                        // chat has no section.
                        SectionMoveLauncher
                            .createLauncher(
                                activity,
                                channelManagerEntity.channelId,
                                channelManagerEntity.managerId,
                                ChatType.Group,
                                chatId,
                            ).start(teamChatSection?.id ?: "")
                    },
                    { scope.launch { groupViewModel.onRead(chatArgs) } },
                    {
                        // Members can't leave a group that is open to everyone
                        if (!isPublic) {
                            // With exactly one manager id left, the confirmation asks to delete
                            // the group instead of leaving it; both branches then call the same
                            // leaveChat.
                            if (group.managerIds.size == 1) {
                                AlertDialogBuilder(activity)
                                    .setTitleText(resolveString(Strings.deleteGroup.dialog.content.title, context))
                                    .addAction(AlertDialogBuilder.DialogAction.Cancel)
                                    .addButton(
                                        resolveString(Strings.delete.button.text, context),
                                        Button.ButtonType2.Primary,
                                        Button.ButtonColor2.Red,
                                    ) {
                                        // The screen is closed right after leaveChat is called,
                                        // without waiting for any result from it.
                                        groupViewModel.leaveChat()
                                        onFinish(Animation.None)
                                    }.show()
                            } else {
                                // With two or more managers this is a plain leave confirmation
                                // with a title and a description.
                                AlertDialogBuilder(activity)
                                    .setTitleText(resolveString(Strings.leaveGroup.confirm, context))
                                    .setDescription(resolveString(Strings.leaveGroup.confirm.description, context))
                                    .addAction(AlertDialogBuilder.DialogAction.Cancel)
                                    .addButton(
                                        resolveString(Strings.action.leave, context),
                                        Button.ButtonType2.Primary,
                                        Button.ButtonColor2.Red,
                                    ) {
                                        // Same as the delete branch: leave, then close the screen
                                        // with no animation.
                                        groupViewModel.leaveChat()
                                        onFinish(Animation.None)
                                    }.show()
                            }
                        }
                    },
                    onInvite = if (isMember) ({ GroupInviteLauncher(activity).start() }) else null,
                    onShareLink = { groupViewModel.copyChatLink() },
                )
            }
        }

        // Retry goes to the view model; nothing is shown as a placeholder.
        LoadStateContent(
            state = loadState,
            onRetry = { groupViewModel.fetchLatestMessages() },
            loadingContent = {},
            idleContent = { state ->
                Column(modifier = Modifier.fillMaxSize()) {
                    // Weight 1 makes the list take all height the input area does not use, keeping
                    // the input at the bottom.
                    GroupScreenLayout(
                        GroupScreenState(state),
                        Modifier.fillMaxWidth().weight(1f),
                        { meetState.meetId?.let { groupViewModel.startJoinMeet(it, null, null) } },
                        { action: Action.Command, trigger: Trigger ->
                            scope.launch {
                                // Commands and WAM actions suspend, so they run in the composition
                                // scope and are cancelled with it.
                                SendCommandMessage(channelManagerEntity, chatProfile, action, groupViewModel, chatId, trigger)(this)
                            }
                        },
                        { action: Action.Wam ->
                            scope.launch {
                                SendWamMessage(groupViewModel, channelManagerEntity, chatId, chatProfile, action)(this)
                            }
                        },
                        { item -> groupViewModel.selectMessage(item.messageId) },
                        { item -> groupViewModel.enterEditMode(item) },
                        { messageId -> groupViewModel.emitEvent(ChatFilter.Highlight(messageId, null, true, true)) },
                        highlightedMessageId,
                        groupViewModel,
                    )
                    // Who else is typing shows between the list and the input; with nobody typing the row
                    // keeps its height.
                    TypingsItem(groupContent.idleValueOrNull?.typing?.typings.orEmpty())
                    // Non-joined users see a join block instead of the input bar, so they can't
                    // type until they join.
                    if (!state.isMember) {
                        ChatInputBlockContainer(
                            localizedString(Strings.joinGroup.title),
                            localizedString(Strings.joinGroup.description),
                            buildButtons = {
                                button({ StringSupplier.resolveString() }, color = BlockButtonColor.Blue, type = BlockButtonStyle.Secondary) {
                                    // The container id given to the screen is passed through when
                                    // joining.
                                    groupViewModel.join(containerId)
                                }
                            },
                        )
                    } else {
                        // chatInput holds a pair of input state and options; when it is null no
                        // input bar is drawn.
                        chatInput?.let { (inputState, inputOptions) ->
                            val inputContainer = rememberMobiusViewModel(inputState, inputOptions)
                            ChatInputBar(
                                inputState,
                                inputOptions,
                                Modifier.fillMaxWidth(),
                                inputContainer,
                                // Sends into the group; in edit mode it saves the edit and leaves
                                // edit mode.
                                onSubmit = {
                                    inputContainer.value.submit()
                                    if (inputState.inputValue != null) groupViewModel.exitEditMode()
                                },
                            )
                        }
                    }
                }
            },
        )
    }

    // Shown whenever the view model reports progress; its callback lets the user cancel that work.
    if (isProgressVisible) {
        ProgressOverlay({ groupViewModel.cancelProgress() })
    }
    // Drawn last, so the guide sits on top of the whole chat until it is dismissed.
    if (isGuideVisible) {
        ChatPanelsDragGestureCoachmarkScreen({ groupViewModel.dismissChatPanelsDragGestureCoachmark() })
    }
}

/**
 * Builds the toast text by formatting the localized template with the name of the new status type.
 */
private fun showOperatorStatusToast(
    context: Context,
    operatorStatusType: OperatorStatusType.Type,
) {
    Toast.show(
        context,
        resolveString(Strings.operatorStatus.changed.toast.message, context)
            .format(operatorStatusType.getName()),
    )
}
