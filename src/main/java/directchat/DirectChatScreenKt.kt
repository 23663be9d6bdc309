/*
 * Renders a direct chat between managers as a two-screen stack: the chat itself and an info panel
 * that opens over it. DirectChatScreen builds the navigation state, starting at a ChatScreen, and
 * logs when the info panel is shown, hidden and closed. DirectChatScreenContent binds the shared
 * view model to the chat's metadata and collects its event flows. It then draws the top bar, the
 * settings sheet, the message list, the banner, the composer and the guide overlay. Chat actions
 * from the caller or from the view model wait in one pending slot until ResolveChatAction handles
 * and clears them, and operator status changes appear as toasts.
 */
package directchat

import app.presentation.group.ResolveChatAction
import app.icons.getSearch
import app.util2.LocalComponentActivity
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import editing.EditingBanner
import mobius.input.MobiusInput
import mobius.input.rememberMobiusViewModel
import app.chat.action.ChatAction2 as ChatAction
import chatinfo.ChatInfoPanel
import chat.direct.DirectChatBundle
import chat.direct.DirectChatMetadata
import chat.direct.DirectChatScreenState
import chatsettings.ChatSectionDisplay
import chatsettings.ChatSettingsSheet
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.feature.chat_notification_setting.ChatNotificationSettingBuilder as ChatNotificationSettingLauncher
import com.dordavel.channel.desk.android.feature.search.SearchLoungeBuilder as SearchActivityLauncher
import com.dordavel.channel.desk.android.feature.search.SearchLoungeType as SearchScope
import com.dordavel.channel.desk.android.model.api.teamChatSectionIconUrl
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import com.dordavel.channel.desk.android.model.etc.fromZalsaNiaProfileType
import com.dordavel.channel.desk.android.presentation.common.chat.CacheableTeamChatPanelsScreen as ChatInfoScreen
import com.dordavel.channel.desk.android.presentation.common.chat.CacheableChatScreen as ChatScreen
import app.ui.dialog.MondrianDialog as ConfirmDialogBuilder
import app.button.GlobalNavigation
import app.button.GlobalNavigationProperties
import chat.view.ChatPanelsDragGestureCoachmarkScreen
import chat.view.TypingsItem
import app.icons.More
import app.icons.VoiceWave
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.OperatorStatusType
import io.channel.desk.android.domain.model.local.SearchCommand
import io.channel.desk.android.domain.model.local.SearchCommandHistory
import io.channel.desk.android.domain.model.local.SearchCommandKey
import io.channel.desk.android.domain.model.local.SearchCommandValue
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.component.LoadingBox
import com.dordavel.channel.desk.android.model.loading.idleValueOrNull
import tracking.ChatAppTracker as ChatInfoLogger
import app.meet.request.MeetRequestFailure
import chat.bottomsheet.TeamChatSolmeNexBottomSheet
import presentation.meet.resolver.RequestMeetStateResolver
import app.navigation.CacheableNavigation
import app.navigation.CacheableNavigationState
import app.navigation.rememberCacheableNavigationState
import app.chat4.ChatProfileItem
import profiletitle.ProfileTitle
import melnono.ZalnoRaLauncher
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.ui.text.translate
import chat.util.ResolveActionHandledSideEffect

/**
 * channelId and managerId come from the ChannelManagerEntity receiver and are used for logging and
 * for every screen. The one view model is shared by the chat content, so both stack entries read
 * the same profile state.
 */
@Composable
fun ChannelManagerEntity.DirectChatScreen(
    chatId: String,
    messageId: String?,
    chatAction: ChatAction?,
    onFinish: (Animation) -> Unit,
    viewModel: DirectChatViewModel = viewModel(),
) {
    val context = LocalContext.current
    // The logger is remembered, so every recomposition and every navigation callback uses the same
    // instance.
    val logger = remember { ChatInfoLogger.getInstance(context) }
    // The profile is collected here, not in the content, so the chat screen and the info panel
    // always show the same value.
    val profile by viewModel.profile.collectAsState()
    val initialScreen = ChatScreen(
        chatType = ChatType.DirectChat,
        chatId = chatId,
        messageId = messageId,
        chatAction = chatAction,
        initialTeamChatSectionId = null,
    )
    // Holds the callback that the info panel registers through its last lambda. It stays null
    // until the panel registers one, and it is asked whether the panel can be dismissed only when
    // the info screen leaves the stack.
    var selectedChatDismissRequest by remember { mutableStateOf<(() -> Boolean)?>(null) }
    val navigationState = rememberCacheableNavigationState(
        initialScreen = initialScreen,
        onScreenFullyShown = { screen, visible ->
            if (screen is ChatInfoScreen) {
                // Only ChatInfoScreen visibility is logged; visibility changes of the chat screen
                // itself are ignored.
                if (visible) {
                    logger.trackOpened(channelId, managerId, chatId, ChatType.DirectChat)
                } else {
                    logger.trackClosed(channelId, managerId, chatId, ChatType.DirectChat)
                }
            }
        },
        onScreenHidden = { screen ->
            if (screen is ChatInfoScreen) {
                // If the panel never registered a callback, the close is logged with canDismiss
                // set to false.
                val canDismiss = selectedChatDismissRequest?.invoke() ?: false
                logger.trackRemoved(channelId, managerId, chatId, ChatType.DirectChat, canDismiss)
            }
        },
    )
    // Only ChatScreen and ChatInfoScreen draw anything; any other screen type renders empty.
    CacheableNavigation(navigationState) { screen ->
        when (screen) {
            is ChatScreen -> {
                DirectChatScreenContent(
                    entity = this@DirectChatScreen,
                    chatId = screen.chatId,
                    messageId = screen.messageId,
                    chatAction = screen.chatAction,
                    onFinish = onFinish,
                    profile = profile,
                    viewModel = viewModel,
                    navigationState = navigationState,
                )
            }
            is ChatInfoScreen -> {
                // The two lambdas after the profile both pop the stack, so closing and going back
                // from the panel both return to the chat. The last lambda stores the panel's
                // dismiss check for onScreenRemoved.
                ChatInfoPanel(
                    screen.channelId,
                    screen.managerId,
                    screen.chatType,
                    screen.chatId,
                    profile,
                    { navigationState.pop() },
                    { navigationState.pop() },
                    { callback -> selectedChatDismissRequest = callback },
                )
            }
            else -> {}
        }
    }
}

@Composable
private fun DirectChatScreenContent(
    entity: ChannelManagerEntity,
    chatId: String,
    messageId: String?,
    chatAction: ChatAction?,
    onFinish: (Animation) -> Unit,
    profile: ChatProfileItem?,
    viewModel: DirectChatViewModel,
    navigationState: CacheableNavigationState,
) {
    // Keyed on chatAction, so a new action from the caller replaces whatever is pending. The slot
    // is also filled from viewModel.chatActions and emptied by ResolveChatAction's last callback,
    // so each action is handled once.
    var pendingChatAction by remember(chatAction) { mutableStateOf(chatAction) }
    val activity = LocalComponentActivity.current
    val context: Context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val chatState by viewModel.messagesState.collectAsState()
    val meetState by viewModel.meetState.collectAsState()
    val banner by viewModel.banner.collectAsState()
    val manager by viewModel.manager.collectAsState()
    val teamChatSection by viewModel.teamChatSection.collectAsState()
    val isGuideVisible by viewModel.showChatPanelsDragGestureCoachmark.collectAsState()
    val inputText by viewModel.editingMessageId.collectAsState()
    val composer by viewModel.composerState.collectAsState()
    val typing by viewModel.typingState.collectAsState()

    // Result code 7 closes the chat without animation.
    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result code is ignored and the chat stays open.
        if (it.resultCode == 7) {
            onFinish(Animation.None)
        }
    }

    // The metadata is rebuilt only when the channel, manager, chat or message id changes. A new
    // instance restarts the bind effect below, which is keyed on it.
    val metadata = remember(entity.channelId, entity.managerId, chatId, messageId) {
        DirectChatMetadata(entity.channelId, entity.managerId, ChatType.DirectChat, chatId, messageId)
    }
    var showMeetDialog by remember { mutableStateOf(false) }
    var showChatSettings by remember { mutableStateOf(false) }

    // Keyed on Unit, so the info screen is handed to the navigation cache once, on first
    // composition, before the title click ever pushes it.
    LaunchedEffect(Unit) {
        navigationState.prepareScreen(
            ChatInfoScreen(
                chatId = chatId,
                channelId = entity.channelId,
                managerId = entity.managerId,
                chatType = ChatType.DirectChat,
            ),
        )
    }

    // Only StartPelroNia actions are handled here; the effect reruns whenever chatAction changes.
    LaunchedEffect(chatAction) {
        if (chatAction !is ChatAction.StartPelroNia) {
            return@LaunchedEffect
        }
        // Wait until the meet state has been updated once.
        val updatedMeetState = viewModel.meetState.drop(1).first()
        // If a meet is already running, it is joined rather than a second one started; without a
        // meetId nothing happens.
        if (updatedMeetState.showActiveMeet) {
            updatedMeetState.meetId?.let { viewModel.joinMeet(it, null, null) }
        } else {
            viewModel.startMeet(chatAction.meetMode)
        }
    }

    // The join callback passes muted negated, so muted=true becomes false and null stays null. The
    // last callback clears the pending action once it is resolved.
    ResolveChatAction(
        viewModel.messagesState,
        pendingChatAction,
        { meetId, muted, ringType, fromRing ->
            viewModel.joinMeet(meetId, muted?.not(), ringType, fromRing)
        },
        { meetMode -> viewModel.startMeet(meetMode) },
        { targetMessageId -> viewModel.enterEditModeById(targetMessageId) },
        { pendingChatAction = null },
    )

    // updateMetadata runs first, and then each collector runs in its own child coroutine, so they run side
    // by side. All of them are cancelled and started again when the view model or the metadata
    // changes, or when this screen leaves composition.
    LaunchedEffect(viewModel, metadata) {
        viewModel.updateMetadata(metadata)
        launch { ChatErrorFlowJob(viewModel, context) }
        launch { viewModel.showErrorToast(activity) }
        launch { viewModel.showToastMessage(activity) }
        // Actions emitted by the view model go back into the pending slot and are resolved again
        // by ResolveChatAction.
        launch { viewModel.chatActions.collect { pendingChatAction = it } }
        launch { viewModel.openChannel(activity, entity) }
        launch { DirectChatFlowJob(viewModel, activity, context) }
        launch { viewModel.observeOperatorStatus(context) }
    }

    // WAM events are handled in the composition's coroutine scope, so unfinished work is cancelled
    // when this screen leaves composition.
    ResolveActionHandledSideEffect(viewModel, { wamEvent, appId ->
        coroutineScope.launch { SendChannelEventJob(viewModel, entity, chatId, profile, wamEvent, appId) }
    })

    if (showMeetDialog) {
        // The first two choices start an audio or a video meet. The third creates a meet link
        // titled with the profile name, or an empty string if no profile is loaded. The last hides
        // the dialog.
        TeamChatSolmeNexBottomSheet(
            { viewModel.startMeet(MeetMode.Audio) },
            { viewModel.startMeet(MeetMode.Video) },
            { viewModel.createMeetLink(entity.channelId, chatId, ChatType.DirectChat, profile?.name ?: "") },
            { showMeetDialog = false },
        )
    }

    // Starts at NoFailure and takes each failure emitted for as long as the screen is shown. The dialog
    // is drawn on every composition and reports the user's choice back to the view model.
    var meetRequestFailure by remember { mutableStateOf<MeetRequestFailure>(MeetRequestFailure.NoFailure) }
    LaunchedEffect(Unit) {
        viewModel.meetRequestFailures.collect { meetRequestFailure = it }
    }
    RequestMeetStateResolver(meetRequestFailure) { viewModel.handleMeetRequestFailure(it) }

    Column(modifier = Modifier.fillMaxSize()) {
        GlobalNavigation(
            properties = GlobalNavigationProperties(showDivider = true),
            onBackClick = { onFinish(Animation.Slide) },
            title = {
                if (profile != null) {
                    // Clipping before clickable keeps the ripple inside the 12dp rounded corners.
                    ProfileTitle(
                        profile,
                        true,
                        Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .clickable {
                                // Pushing the info screen also clears focus and hides the
                                // keyboard, so the input does not stay open behind the panel.
                                navigationState.navigate(
                                    ChatInfoScreen(
                                        chatId = chatId,
                                        channelId = entity.channelId,
                                        managerId = entity.managerId,
                                        chatType = ChatType.DirectChat,
                                    ),
                                )
                                focusManager.clearFocus()
                                keyboardController?.hide()
                            },
                    )
                } else {
                    // Shown until the profile loads or when it is missing.
                    Text(
                        text = Defaults.unknownMember.translate(),
                        color = BezierTheme.colors.textPrimary,
                    )
                }
            },
            actions = {
                button(BezierIcons.getSearch().imageVector) {
                    // The search is limited to this chat with one Chat command. Its value id is
                    // "directChat-" plus the chat id, so chat "42" gives "directChat-42". Its
                    // display comes from the profile type, and the name is empty when no profile
                    // is loaded.
                    SearchActivityLauncher(activity)
                        .setChannelId(entity.channelId)
                        .setManagerId(entity.managerId)
                        .setChat(ChatType.DirectChat, chatId)
                        .withSearchType(SearchScope.Team)
                        .withInitialPageType(SearchCommandHistory.Type.Team.Message)
                        .withSearchCommands(
                            listOf(
                                SearchCommand(
                                    SearchCommandKey.Message.Chat,
                                    listOf(
                                        SearchCommandValue(
                                            SearchCommandValue.Display.fromZalsaNiaProfileType(profile?.profile),
                                            profile?.name ?: "",
                                            "directChat-$chatId",
                                        ),
                                    ),
                                ),
                            ),
                        )
                        .start()
                }
                if (meetState.showMeet) {
                    // The availability and in-progress flags are checked separately, so both meet
                    // icons appear if both are true.
                    button(BezierIcons.VoiceWave.imageVector) { showMeetDialog = true }
                }
                if (meetState.showActiveMeet) {
                    // The badge lambda always returns true, so the running-meet icon always
                    // carries a badge. Tapping it joins the current meet if a meetId is known.
                    badgedIconButton(BezierIcons.VoiceWave.imageVector, { true }) {
                        meetState.meetId?.let { viewModel.joinMeet(it, null, null) }
                    }
                }
                if (profile != null) {
                    // Settings are offered only once a profile exists, matching the guard on the
                    // sheet below.
                    button(BezierIcons.More.imageVector) { showChatSettings = true }
                }
            },
        )

        // getOrNull gives null until the chat has loaded, so the sheet cannot open before its data
        // exists.
        val chatData = chatState.idleValueOrNull
        if (showChatSettings && chatData != null && profile != null) {
            // Both casts are unchecked. The loaded state must carry a DirectChat and a
            // DirectChatBundle, or a ClassCastException is thrown.
            val chat = chatData.chat as DirectChat
            val session = (chatData.initChatBundle as DirectChatBundle).session
            // Membership means the current manager's id is in the chat's managerIds.
            val isMember = chat.managerIds.contains(entity.managerId)
            Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                val section = teamChatSection
                // With no section the display is None. A primitive section type shows only its
                // title, and any other type shows its icon URL and title.
                val sectionDisplay = when {
                    section == null -> ChatSectionDisplay.None
                    section.type.isPrimitiveType -> ChatSectionDisplay.Primitive(section.title)
                    else -> ChatSectionDisplay.Custom(section.teamChatSectionIconUrl, section.title)
                }
                // The flag !chat.isMine is passed along with the session, the section display and
                // the manager's default watch setting, which may be null. The callbacks open
                // notification settings, transfer the section, mark the chat as read and leave the
                // chat.
                ChatSettingsSheet(
                    showChatSettings,
                    { showChatSettings = false },
                    false,
                    isMember,
                    !chat.isMine(),
                    session,
                    sectionDisplay,
                    manager?.defaultDirectChatWatch,
                    {
                        ChatNotificationSettingLauncher(activity)
                            .setChannelId(entity.channelId)
                            .setManagerId(entity.managerId)
                            .setChat(ChatType.DirectChat, chatId)
                            .start()
                    },
                    {
                        // The transfer starts from the session's current section id, or from an
                        // empty string when there is no session or section.
                        ZalnoRaLauncher
                            .createLauncher(activity, entity.channelId, entity.managerId, ChatType.DirectChat, chatId)
                            .start(session?.teamChatSectionId ?: "")
                    },
                    { coroutineScope.launch { viewModel.onRead(metadata) } },
                    {
                        // Leaving is offered only for a chat that is not the manager's own; for an
                        // own chat the tap does nothing.
                        if (!chat.isMine()) {
                            ConfirmDialogBuilder(activity)
                                .setTitleText(Defaults.directChat.leave.resolveString(context))
                                .setDescription(Defaults.directChat.leave.description.resolveString(context))
                                .addAction(ConfirmDialogBuilder.DialogAction.Cancel)
                                .addButton(
                                    Defaults.common.leave.resolveString(context),
                                    Button.ButtonType2.Primary,
                                    Button.ButtonColor2.Red,
                                ) {
                                    // The chat is left first, and then the screen closes with no
                                    // animation.
                                    viewModel.leaveChat()
                                    onFinish(Animation.None)
                                }
                                .show()
                        }
                    },
                )
            }
        }

        // Shows the loading indicator while the chat loads, a retry that calls fetchLatestMessages on failure,
        // and the message list with its banner once the state is loaded.
        LoadingBox(
            state = chatState,
            onRetry = { viewModel.fetchLatestMessages() },
            loadingContent = DirectChatSingletons.getComposable(),
            idleContent = { state ->
                DirectChatScreenLayout(
                    DirectChatScreenState(state),
                    Modifier.weight(1f),
                    { meetState.meetId?.let { viewModel.joinMeet(it, null, null) } },
                    { command, trigger ->
                        coroutineScope.launch { viewModel.sendCommandAction(entity, chatId, profile, command, trigger) }
                    },
                    { wam ->
                        coroutineScope.launch { viewModel.sendWamAction(entity, chatId, profile, wam) }
                    },
                    { },
                    { item -> viewModel.enterEditMode(item) },
                    { selectedMessageId -> viewModel.selectMessage(selectedMessageId) },
                    inputText,
                    viewModel,
                )
                // The other manager's typing shows between the list and the input, as in the team chat.
                TypingsItem(typing?.typings.orEmpty())
                val currentBanner = banner
                if (currentBanner != null) {
                    // A local copy of the delegated banner state is needed for the null check to
                    // smart cast. It is then split into its type and content.
                    val (bannerType, bannerContent) = currentBanner
                    EditingBanner(
                        bannerType,
                        bannerContent,
                        Modifier.fillMaxWidth(),
                        onClose = { viewModel.exitEditMode() },
                    )
                }
                // The composer sends into the chat; in edit mode it saves the edit and leaves edit
                // mode.
                composer?.let { (config, param) ->
                    val inputContainer = rememberMobiusViewModel(config, param)
                    MobiusInput(
                        config,
                        param,
                        Modifier.fillMaxWidth(),
                        inputContainer,
                        onSubmit = {
                            inputContainer.value.submit()
                            if (config.inputValue != null) viewModel.exitEditMode()
                        },
                    )
                }
            },
        )
    }

    // Drawn after the Column, so the guide sits on top of the whole chat until it is dismissed.
    if (isGuideVisible) {
        ChatPanelsDragGestureCoachmarkScreen({ viewModel.dismissChatPanelsDragGestureCoachmark() })
    }
}

/**
 * Formats the translated status-change message with the status name as its only argument; the
 * spread array passes that name as a single vararg.
 */
internal fun showOperatorStatus(
    context: Context,
    status: OperatorStatusType.Type,
) {
    Toast.Companion.showMessage(
        context = context,
        message = String.format(
            Defaults.operatorStatus.toast.changed.message.resolveString(context),
            *arrayOf(
                status.getName(),
            ),
        ),
    )
}
