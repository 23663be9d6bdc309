/*
 * Renders a thread screen for a channel manager, taking channelId and managerId from the receiver.
 * It collects ThreadViewModel's state flows into Compose state, builds ThreadArgs and passes them
 * to updateMetadata. LaunchedEffect blocks keyed on the view model collect its one-off flows and hand
 * each emission to the handler and collector classes in this package. Command, WAM action and WAM
 * event sends are launched on the composition's scope through the Send classes. The layout is a
 * navigation bar with an anchored menu sheet, then a LoadStateLayout that shows the thread above
 * either a join block or the editing banner and the composer.
 */
@file:JvmName("ThreadScreenKt")

package com.dordavel.channel.desk.android.presentation.feature.thread

import androidx.compose.foundation.layout.Box
import app.icons.getInfoIcon
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonType2 as ButtonVariant
import chat.view.ChatInputBlockContainer
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.feature.thread_notification_setting.ThreadNotificationSettingBuilder
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity
import app.util2.LocalComponentActivity
import editing.EditingBanner
import mobius.input.MobiusInput
import mobius.input.rememberMobiusViewModel
import app.icons.More
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.component.LoadingBox as LoadStateLayout
import app.presentation.group.ResolveChatAction as RingEffect
import app.button.GlobalNavigation
import app.chat.state.ChatFilter
import app.button.GlobalNavigationProperties
import app.chat.action.ChatAction2 as IncomingRing
import threaddetail.intent.ThreadDetailNavigator
import threadview.ThreadContextMenu as ThreadMenuSheet
import channel.thread.ThreadMetadata as ThreadArgs
import app.ui.text.Translations
import app.ui.text.translate
import chat.util.ResolveActionHandledSideEffect as WamEventListener

/**
 * onFinish receives the exit animation: Animation.Slide from the back button and Animation.None
 * after a permission action.
 */
@Composable
fun ChannelManagerEntity.ThreadScreen(
    chatType: ChatType,
    chatId: String,
    rootMessageId: String,
    messageId: String?,
    ring: IncomingRing? = null,
    onFinish: (Animation) -> Unit,
    viewModel: ThreadViewModel = viewModel(),
) {
    val activity = LocalComponentActivity.current
    val scope = rememberCoroutineScope()
    val threadState by viewModel.loadState.collectAsState()
    // This and notifyCheckState stay as State objects rather than delegated values. The Send
    // classes read .value only when their coroutine runs, so they get the current chat name and
    // checkbox state rather than the values from the composition that built the callback.
    val chatProfileState = viewModel.trackingState.collectAsState()
    val subtitle by viewModel.statusTextState.collectAsState()
    val moreMenuVisible by viewModel.canEditState.collectAsState()
    val editingMessage by viewModel.editingMessage.collectAsState()
    val threadSession by viewModel.threadSessionState.collectAsState()
    val watchType by viewModel.watchTypeState.collectAsState()
    val menuEnabled by viewModel.hasThreadState.collectAsState()
    val notifyCheckState = viewModel.checkboxState.collectAsState()
    val inputDraft by viewModel.editMessageIdFlow.collectAsState()
    // Set true by the More icon and reset to false by the sheet's dismiss callback.
    var showMenu by remember { mutableStateOf(false) }
    // remember has no key, so only the ring given on first composition is used. A later ring
    // argument does not replace it; only the RingEffect callback changes it, to null.
    var currentRing by remember { mutableStateOf(ring) }

    // Rebuilt only when one of its six inputs changes, so recompositions keep the same ThreadArgs
    // and do not restart the effect below.
    val args = remember(channelId, managerId, chatType, chatId, rootMessageId, messageId) {
        ThreadArgs(channelId, managerId, chatType, chatId, rootMessageId, messageId)
    }

    // A change of any chat or message id sets the view model's metadata again with the new args.
    LaunchedEffect(viewModel, args) {
        viewModel.updateMetadata(args)
    }

    // Keyed only on the view model, so the collector survives recomposition and stops when the
    // screen leaves composition. collectLatest cancels a handler that is still suspended when a
    // newer action arrives.
    LaunchedEffect(viewModel) {
        viewModel.permissionActionFlow.collectLatest { action ->
            PermissionActionHandler(activity, this@ThreadScreen, onFinish)(action)
        }
    }

    LaunchedEffect(viewModel) {
        viewModel.threadEvents.collectLatest { message ->
            ToastMessageHandler(activity)(message)
        }
    }

    // WAM events are sent on the composition's scope, so a send still in progress is cancelled if
    // the screen leaves composition.
    WamEventListener(
        viewModel,
        onWamEventReceive = { wamEvent, appId ->
            scope.launch {
                WamEventSendCoroutine(
                    this@ThreadScreen,
                    viewModel,
                    chatType,
                    chatId,
                    rootMessageId,
                    wamEvent,
                    appId,
                    chatProfileState,
                    notifyCheckState
                )()
            }
        }
    )

    // The first two callbacks do nothing here and an edit-message action goes to enterEditModeById.
    // The last callback clears currentRing, so later compositions pass no ring.
    RingEffect(
        viewModel.messagesState,
        currentRing,
        { _, _, _, _ -> },
        { },
        { messageId -> viewModel.enterEditModeById(messageId) },
        { currentRing = null },
    )

    // collect suspends until its flow ends, so each collector needs its own child coroutine. Run
    // in sequence, the toast collector would never start while the dialog collector is collecting.
    LaunchedEffect(viewModel) {
        launch { ConfirmDialogCollector(viewModel, activity)() }
        launch { ThreadToastCollector(viewModel, activity)() }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Box {
            GlobalNavigation(
                properties = GlobalNavigationProperties(),
                onBackClick = { onFinish(Animation.Slide) },
                title = {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // "<title> - <chat name>" when a chat name is known
                        val title = chatProfileState.value?.name
                            ?.let { "${translate(Translations.threadScreen.title)} - $it" }
                            ?: translate(Translations.threadScreen.title)
                        Text(
                            text = title,
                            color = BezierTheme.colors.textPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        // Falls back to the translated default subtitle while the view model's
                        // subtitle is null.
                        Text(
                            text = subtitle ?: translate(Translations.defaultSubtitle),
                            color = BezierTheme.colors.textSecondary,
                            fontSize = 13.sp,
                        )
                    }
                },
                actions = {
                    button(BezierIcons.getInfoIcon().imageVector, onClick = {
                        ThreadDetailNavigator.createLauncher(activity, channelId, managerId, chatType, chatId)
                            .launch(rootMessageId)
                    })
                    if (moreMenuVisible) {
                        button(BezierIcons.More.imageVector, onClick = { showMenu = true })
                    }
                },
            )
            // Aligned to TopEnd inside the shared Box, so the sheet is anchored at the top end of
            // the navigation area.
            Box(modifier = Modifier.align(Alignment.TopEnd)) {
                ThreadMenuSheet(
                    showMenu,
                    { showMenu = false },
                    menuEnabled,
                    threadSession,
                    watchType,
                    {
                        ThreadNotificationSettingBuilder(activity).setChannelId(channelId).setManagerId(managerId)
                            .setChat(chatType, chatId).withThreadRootMessageId(rootMessageId).start()
                    },
                    {
                        ThreadDetailNavigator.createLauncher(activity, channelId, managerId, chatType, chatId)
                            .launch(rootMessageId)
                    },
                    { viewModel.leaveThread() },
                    { viewModel.joinThread() },
                )
            }
        }
        // While loading, only an empty full-size Box is shown; retry fetches the latest messages again.
        LoadStateLayout(
            threadState,
            onRetry = { viewModel.fetchLatestMessages() },
            loadingContent = { Box(modifier = Modifier.fillMaxSize()) },
            idleContent = { state ->
                Column(modifier = Modifier.fillMaxSize()) {
                    // weight(1f) gives the thread all the height left after the join block or
                    // editing banner below it.
                    ThreadScreenLayout(
                        state.state,
                        Modifier.fillMaxWidth().weight(1f),
                        { command, trigger ->
                            scope.launch {
                                // Each send is its own coroutine, so sends do not wait for one
                                // another.
                                SendMessageCoroutine(
                                    this@ThreadScreen,
                                    command,
                                    viewModel,
                                    chatType,
                                    chatId,
                                    rootMessageId,
                                    trigger,
                                    chatProfileState,
                                    notifyCheckState
                                )()
                            }
                        },
                        { wam ->
                            scope.launch {
                                SendWamCoroutine(
                                    viewModel,
                                    this@ThreadScreen,
                                    chatType,
                                    chatId,
                                    rootMessageId,
                                    wam,
                                    chatProfileState,
                                    notifyCheckState
                                )()
                            }
                        },
                        { item -> viewModel.selectMessage(item.messageId) },
                        { item -> viewModel.enterEditMode(item) },
                        { messageId -> viewModel.emitEvent(ChatFilter.Highlight(messageId, null, true, true)) },
                        inputDraft,
                        viewModel,
                    )
                    // Until the user has joined, a block whose button calls joinThread replaces
                    // the input area, and the editing banner is not shown.
                    if (!state.isJoined) {
                        ChatInputBlockContainer(
                            translate(Translations.joinThread.title),
                            translate(Translations.joinThread.description),
                        ) {
                            button(ButtonLabelProvider.buttonLabel, color = ButtonColor.Blue, type = ButtonVariant.Secondary) {
                                viewModel.joinThread()
                            }
                        }
                    } else {
                        // Absent while editingMessage is null; closing the banner clears it in the
                        // view model.
                        editingMessage?.let { (target, draft) ->
                            EditingBanner(
                                target,
                                draft,
                                Modifier.fillMaxWidth(),
                                onClose = { viewModel.exitEditMode() },
                            )
                        }
                        // The composer replies into the thread; its handler creates the thread
                        // before the first reply unless the thread exists already. In edit mode
                        // the send saves the edit and leaves edit mode.
                        state.mobiusState?.let { (config, param) ->
                            val inputContainer = rememberMobiusViewModel(config, param)
                            val threadExists = menuEnabled || state.state.initChatBundle.rootMessage.thread != null
                            LaunchedEffect(inputContainer.value, threadExists) {
                                inputContainer.value.mobiusApiHandler.setCreated(threadExists)
                            }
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
                    }
                }
            },
        )
    }
}
