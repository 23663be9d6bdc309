/*
 * Builds the Compose screen for one user chat and its user detail panel inside a single navigation
 * host. UserChatScreen creates a ScreenNavigator that starts on the chat screen and reports panel
 * show and remove events to ChatPanelTracker. UserChatContent binds UserChatViewModel to the chat
 * key and collects its state flows, notifications and intents. It then renders the header,
 * dialogs, message list and composer from that state. Most user actions run through a
 * private helper further down, then a view model call, and come back as new flow values that
 * recompose the screen. The detail panel is cached once the user id is known and pushed when the
 * profile title is tapped.
 */
package app.userchat2

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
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
import app.meet.bottomsheet.renderSelectingOutboundMeetBottomSheet
import app.meet.bottomsheet.selectingOutboundMeetNotPaidBottomSheet
import app.meet.request.MeetRequestFailure
import presentation.meet.resolver.RequestMeetStateResolver
import chat.command.Action2
import app.chat.action.ChatAction2
import chat.intent.ChatIntentFactory
import app.group.ChatKey
import chatstate.UserChatUiState
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.feature.search.SearchLoungeBuilder
import com.dordavel.channel.desk.android.feature.search.SearchLoungeType
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity
import com.dordavel.channel.desk.android.model.etc.fromZalsaNiaProfileType
import com.dordavel.channel.desk.android.presentation.common.chat.CacheableChatScreen
import com.dordavel.channel.desk.android.presentation.common.chat.CacheableTorviLinScreen
import com.dordavel.channel.desk.android.presentation.feature.user_chat_detail.TorviLinScreen
import app.extensions.isOneOf
import mobius.input.MobiusInput
import app.inputui.MobiusEmailAccessoryView
import mobius.input.MobiusInputContainerViewModel
import mobius.input.rememberMobiusViewModel
import emailhistory.EmailHistoryBottomSheet
import emailhistory.EmailHistoryBottomSheetOpeningData
import app.button.GlobalNavigation
import app.button.GlobalNavigationProperties
import app.icons.Call
import app.icons.Person
import app.icons.getSearch
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MediumType
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.enumerate.MeetType
import io.channel.desk.android.domain.model.EmailDirection
import io.channel.desk.android.domain.model.MeetDirection
import io.channel.desk.android.domain.model.MessageEmail
import io.channel.desk.android.domain.model.MessageMeet
import io.channel.desk.android.domain.model.Trigger
import io.channel.desk.android.domain.model.local.SearchCommand
import io.channel.desk.android.domain.model.local.SearchCommandHistory
import io.channel.desk.android.domain.model.local.SearchCommandKey
import io.channel.desk.android.domain.model.local.SearchCommandValue
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import app.component.LoadingBox
import app.userinfo.MediumItem
import app.userinfo.MediumSelectorBottomSheet
import app.presentation.group.ResolveChatAction
import app.navigation.CacheableNavigation
import app.navigation.CacheableNavigationState
import app.navigation.rememberCacheableNavigationState
import app.util2.IntentBuilder
import app.util2.LocalComponentActivity
import app.ui.text.resolveString
import app.chat4.ChatProfileItem
import app.chatmeta.view.ChatHeader
import app.messages.dialog.SubmitConfirmDialog
import app.recipient.RecipientSettingsIntentFactory
import app.recipient2.RecipientEditConfig
import app.recipient2.RecipientEditInfo
import app.ui.text.Strings
import app.ui.text.localizedString
import app.ui.theme.ChannelIcons
import app.ui.theme.BezierTheme as ChannelTheme
import tracker.ChatPanelTracker
import app.userchat.view.UserChatLimitedLayout
import app.composer.MessageContent.CustomPayload
import com.dordavel.channel.desk.android.presentation.feature.user_chat_detail.BlockedUserInteractionDialog
import dialog.LocalDialogController
import chat.util.ResolveActionHandledSideEffect

/**
 * Entry composable, written as an extension on ChannelManagerEntity so channelId and managerId
 * come from the receiver. The navigator starts on the chat screen, built from chatId, messageId
 * and bundle. The detail panel enters only later, through cache or push calls made in
 * UserChatContent. The same viewModel instance is handed down to UserChatContent, so both screens
 * share one source of state.
 */
@Composable
fun ChannelManagerEntity.UserChatScreen(
        chatId: String,
        messageId: String?,
        bundle: ChatAction2?,
        onFinish: (Animation) -> Unit,
        viewModel: UserChatViewModel = viewModel(),
) {
    val context = LocalContext.current
    // Wrapped in remember so every open, reopen and close call reaches the same tracker instance
    // across recompositions.
    val panelTracker = remember { ChatPanelTracker.from(context) }
    // Registered by the detail panel; reports whether it handled the back press itself
    var backHandler by remember { mutableStateOf<(() -> Boolean)?>(null) }

    // onScreenShown and onScreenRemoved react only to the panel screen; showing or removing the
    // chat screen itself is never tracked.
    val navigator = rememberCacheableNavigationState(
            initialScreen = CacheableChatScreen(
                    chatType = ChatType.UserChat,
                    chatId = chatId,
                    messageId = messageId,
                    chatAction = bundle,
                    initialTeamChatSectionId = null,
            ),
            onScreenFullyShown = { screen, isRestored ->
                if (screen is CacheableTorviLinScreen) {
                    // The navigator's isRestored flag decides which tracker call is made: reopened
                    // for a restored panel, opened for a fresh one.
                    if (isRestored) {
                        panelTracker.onPanelReopened(channelId, managerId, chatId, ChatType.UserChat)
                    } else {
                        panelTracker.onPanelOpened(channelId, managerId, chatId, ChatType.UserChat)
                    }
                }
            },
            onScreenHidden = { screen ->
                if (screen is CacheableTorviLinScreen) {
                    // The handler registered by TorviLinScreen runs as part of the removal,
                    // and its answer goes to onPanelClosed. If no handler has been registered, the
                    // close is reported as not handled (false).
                    val handled = backHandler?.invoke() ?: false
                    panelTracker.onPanelClosed(channelId, managerId, chatId, ChatType.UserChat, handled)
                }
            },
    )

    // Only the chat screen and the panel screen draw anything; any other screen type in the
    // navigator renders nothing.
    CacheableNavigation(navigator) { screen ->
        when (screen) {
            is CacheableChatScreen -> UserChatContent(
                    this@UserChatScreen,
                    screen.chatId,
                    screen.messageId,
                    screen.chatAction,
                    onFinish,
                    navigator,
                    viewModel,
            )
            is CacheableTorviLinScreen -> TorviLinScreen(
                    screen.channelId,
                    screen.managerId,
                    screen.chatId,
                    screen.initialUserId,
                    { navigator.pop() },
                    { callback -> backHandler = callback },
            )
            else -> Unit
        }
    }
}

/**
 * Renders the chat body and wires it to the view model. Effects keyed on the view model or the
 * chat key restart when those change. The events collector is keyed on Unit, so it starts once and
 * keeps the values it captured on first composition.
 */
@Composable
private fun UserChatContent(
        entity: ChannelManagerEntity,
        chatId: String,
        messageId: String?,
        bundle: ChatAction2?,
        onFinish: (Animation) -> Unit,
        navigator: CacheableNavigationState,
        viewModel: UserChatViewModel,
) {
    // Starts as the bundled action and becomes null once MeetActionEffect calls its last callback.
    // After that, recompositions pass null and the bundle is not handed over again.
    var action by remember { mutableStateOf(bundle) }
    val context = LocalContext.current
    val activity = LocalComponentActivity.current
    val userChat by viewModel.userChat.collectAsState()
    val contentState by viewModel.contentState.collectAsState()
    val profile by viewModel.profile.collectAsState()
    // Kept as a State instead of a delegate so that onMediumSelected and handleCallAction read the
    // user id current at click time. value is this composition's snapshot, used for caching the
    // panel and gating header actions.
    val userIdState = viewModel.userId.collectAsState()
    val value = userIdState.value
    val headerState by viewModel.headerState.collectAsState()
    val user by viewModel.user.collectAsState()
    val composer by viewModel.composer.collectAsState()
    // Falls back to false when there is no composer pair. The WAM and command handlers read this
    // value as it stood at the last recomposition.
    val requiresConfirmation = composer?.first?.isPrivate ?: false
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Prepare the detail panel as soon as the user is known
    LaunchedEffect(value) {
        // Keyed on the user id, so a new id caches a new panel screen. While the id is null
        // nothing is cached, and the title tap below also does nothing.
        if (value != null) {
            navigator.prepareScreen(
                    CacheableTorviLinScreen(
                            chatId = chatId,
                            channelId = entity.channelId,
                            managerId = entity.managerId,
                            initialUserId = value,
                    )
            )
        }
    }

    val intentLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onConnectionErrorCode(result, onFinish)
        onToastCode(context, result, onFinish)
    }
    // Whatever is started with it reports back through onToastCode.
    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onToastCode(context, result, onFinish)
    }
    val dialog by viewModel.dialog.collectAsState()

    // Keyed on the view model and each ChatKey part, so a new chatId or messageId rebinds the view
    // model. The chat type is always UserChat.
    LaunchedEffect(viewModel, entity.channelId, entity.managerId, chatId, messageId) {
        viewModel.bindChat(ChatKey(entity.channelId, entity.managerId, ChatType.UserChat, chatId, messageId))
    }

    // The two collectors below restart only when the view model instance changes.
    LaunchedEffect(viewModel) {
        // Notifications are shown as toasts, one by one in emission order.
        viewModel.notifications.collect { notification ->
            Toast.showMessage(context, notification.resolveString(context))
        }
    }

    val dialogController = LocalDialogController.current
    LaunchedEffect(viewModel) {
        viewModel.effects.collect { effect ->
            when (effect) {
                UserChatEffect.ShowUserIsBlockedDialog -> dialogController.showWithContent { dismiss ->
                    BlockedUserInteractionDialog(dismiss)
                }
                else -> Unit
            }
        }
    }

    LaunchedEffect(viewModel) {
        // Intents are started through the result launcher, so their connection error and toast
        // result codes are handled here.
        viewModel.intents.collect { intent ->
            intentLauncher.launch(intent)
        }
    }

    // The view model exposes a single dialog value, so at most one of these sheets shows at a
    // time. The call and meet callbacks dismiss right after acting. The medium selection
    // callback does not call dismissDialog itself.
    when (val currentDialog = dialog) {
        is MeetSheetAction.ShowSelectingMeetInUserChatBottomSheet -> renderSelectingOutboundMeetBottomSheet(
                mobileNumber = currentDialog.mobileNumber,
                landlineNumber = currentDialog.landlineNumber,
                isSelected = currentDialog.hasMultipleCallNumbers,
                onMobileNumberClick = {
                    // Both phone number callbacks go to startPhoneCall with whichever number the
                    // sheet passes back.
                    viewModel.startPhoneCall(it)
                    viewModel.dismissDialog()
                },
                onLandlineNumberClick = {
                    viewModel.startPhoneCall(it)
                    viewModel.dismissDialog()
                },
                onFrontMeetClick = { meetMode ->
                    viewModel.startFrontMeet(meetMode)
                    viewModel.dismissDialog()
                },
                onDismissRequest = { viewModel.dismissDialog() },
        )
        is MeetSheetAction.ShowSelectingMeetNotPaidInUserChatBottomSheet -> selectingOutboundMeetNotPaidBottomSheet(
                showCallItem = currentDialog.showMobileNumberItem,
                showOtherMeetItem = currentDialog.showLandlineNumberItem,
                // The sheet shows for an unpaid channel, so these requests end in the need-paid
                // state, whose dialog asks for a plan.
                onCallItemClick = {
                    viewModel.startPhoneCall("")
                    viewModel.dismissDialog()
                },
                onOtherMeetItemClick = {
                    viewModel.startFrontMeet(MeetMode.Audio)
                    viewModel.dismissDialog()
                },
                onDismissRequest = { viewModel.dismissDialog() },
        )
        is MeetSheetAction.ShowMediumSelector -> MediumSelectorBottomSheet(
                currentDialog.mediumSelectorItems,
                { medium -> onMediumSelected(scope, entity, userIdState, medium, viewModel) },
                { viewModel.dismissDialog() },
        )
        MeetSheetAction.Hide -> Unit
    }

    // Meet requests that need the user's answer (a permission, a plan, a running meet) come back
    // as failures; the resolver shows them and hands the answer to the view model.
    var meetRequestFailure by remember { mutableStateOf<MeetRequestFailure>(MeetRequestFailure.NoFailure) }
    LaunchedEffect(viewModel) {
        viewModel.meetRequestFailures.collect { meetRequestFailure = it }
    }
    RequestMeetStateResolver(meetRequestFailure) { viewModel.handleMeetRequestFailure(it) }

    val reasonDialog by viewModel.reasonDialog.collectAsState()

    // Copied into a local val so the non-null smart cast holds inside the lambdas below.
    val reason = reasonDialog
    if (reason != null) {
        SubmitConfirmDialog(
                reason.buttonTitle,
                reason.isLoading,
                {
                    // Dismiss requests are ignored while a submission is in flight, so the dialog
                    // cannot close partway through a submit.
                    if (!reason.isLoading) {
                        viewModel.dismissReasonDialog()
                    }
                },
                { text ->
                    viewModel.submitReason(
                            entity.channelId,
                            chatId,
                            reason.messageId,
                            reason.key,
                            reason.submitType,
                            text,
                    )
                },
        )
    }

    // MeetActionEffect gets contentState mapped through getOrNull, together with the pending
    // action. The enabled flag is inverted before joinMeet: true becomes false, and null stays
    // null. The second callback does nothing.
    ResolveChatAction(
            viewModel.messagesState,
            action,
            { meetId, enabled, trigger, isIncoming ->
                viewModel.joinMeet(meetId, enabled?.let { !it }, trigger, isIncoming)
            },
            {},
            { targetMessageId -> viewModel.scrollToMessage(targetMessageId) },
            { action = null },
    )

    ResolveActionHandledSideEffect(
            viewModel,
            { wamEvent, appId ->
                scope.launch {
                    // Runs in the composition's coroutine scope, so leaving the screen cancels
                    // handling that is still running. profile and requiresConfirmation are the
                    // values from when this lambda was last created.
                    viewModel.handleWamEvent(
                            entity.channelId, entity.managerId, ChatType.UserChat, chatId,
                            profile?.name ?: "", null, false, requiresConfirmation, wamEvent, appId,
                    )
                }
            },
            { callClientAction -> handleCallAction(userIdState, viewModel, callClientAction) },
    )

    Column(modifier = Modifier.fillMaxSize()) {
        // The back arrow finishes with a slide animation. The title shows the profile if one is
        // loaded and the default localized chat title otherwise.
        GlobalNavigation(
                properties = GlobalNavigationProperties(),
                onBackClick = { onFinish(Animation.Slide) },
                title = {
                    val currentProfile = profile
                    if (currentProfile != null) {
                        ChatHeader(
                                currentProfile,
                                true,
                                Modifier
                                        .clip(RoundedCornerShape(12.dp))
                                        .clickable {
                                            // The title tap does nothing until the user id is
                                            // known. Once it is, a panel screen built from the
                                            // same arguments as the cached one is pushed. Focus
                                            // and the software keyboard are cleared so the
                                            // keyboard does not stay open over the panel.
                                            if (value != null) {
                                                navigator.navigate(
                                                        CacheableTorviLinScreen(
                                                                chatId = chatId,
                                                                channelId = entity.channelId,
                                                                managerId = entity.managerId,
                                                                initialUserId = value,
                                                        )
                                                )
                                                focusManager.clearFocus()
                                                keyboardController?.hide()
                                            }
                                        },
                        )
                    } else {
                        Text(
                                text = localizedString(Strings.defaultChatTitle),
                                color = ChannelTheme.colors.textDefault,
                        )
                    }
                },
                actions = {
                    button(ChannelIcons.getSearch().imageVector, onClick = { openSearch(activity, entity, chatId, profile) })
                    if (headerState.isMeetEnabled) {
                        // The meet and call actions are shown only when headerState enables them.
                        button(ChannelIcons.Call.imageVector, onClick = { viewModel.startMeet() })
                    }
                    if (headerState.isCallEnabled) {
                        // The call action calls startCall only when the header holds a phone
                        // number. With none, the click does nothing. The other two arguments are
                        // always null here.
                        button(ChannelIcons.Call.imageVector, onClick = {
                            val phoneNumber = headerState.phoneNumber
                            if (phoneNumber != null) {
                                viewModel.startCall(phoneNumber, null, null)
                            }
                        })
                    }
                    if (profile != null && value != null) {
                        // The person action appears only when both the profile and the user id are
                        // present; it opens the user's detail panel, as the title does.
                        button(ChannelIcons.Person.imageVector, onClick = {
                            navigator.navigate(
                                    CacheableTorviLinScreen(
                                            chatId = chatId,
                                            channelId = entity.channelId,
                                            managerId = entity.managerId,
                                            initialUserId = value,
                                    )
                            )
                        })
                    }
                },
        )

        // Retry calls reload, and the loading slot is empty, so nothing is drawn while content
        // loads.
        LoadingBox(
                state = contentState,
                onRetry = { viewModel.reload() },
                loadingContent = {},
                idleContent = { uiState ->
                    when (uiState) {
                        is UserChatUiState.Unavailable -> {
                            // This flag is collected only while the Unavailable state is showing.
                            val isLoading by viewModel.isUnavailableLoading.collectAsState()
                            UserChatLimitedLayout(
                                    uiState.state,
                                    isLoading,
                                    Modifier.fillMaxSize(),
                                    { viewModel.onUnavailableAction() },
                            )
                        }
                        is UserChatUiState.Loaded -> Column(modifier = Modifier.fillMaxSize()) {
                            val composerPair = composer
                            // Null when there is no composer pair. Otherwise it is remembered for
                            // the current settings and context pair.
                            val controllerState = composerPair?.let { rememberMobiusViewModel(it.first, it.second) }
                            val customPayload by viewModel.customPayload.collectAsState()
                            // A custom message a WAM handed over goes into the composer, which
                            // sends it on submit; it waits here until there is a composer.
                            LaunchedEffect(controllerState, customPayload) {
                                val payload = customPayload ?: return@LaunchedEffect
                                val controller = controllerState?.value ?: return@LaunchedEffect
                                controller.setCustomPayload(CustomPayload(payload.customPayload, payload.previewContent, payload.previewFiles))
                                viewModel.clearCustomPayload()
                            }
                            var pendingEmail by remember { mutableStateOf<Pair<MessageEmail, String>?>(null) }
                            // Applies an email reply that waited for the composer to become available
                            LaunchedEffect(controllerState) {
                                // Returns early when no reply is pending. Because the effect is
                                // keyed on controllerState, a stored reply is applied only when
                                // that state object changes, and is then cleared.
                                val email = pendingEmail ?: return@LaunchedEffect
                                replyToEmail(controllerState, email.first, email.second)
                                pendingEmail = null
                            }
                            val composerContext = composerPair?.second
                            // A missing composer context hides the composer, and a block type
                            // leaves only the block banner the composer draws in its place.
                            val showComposer = composerContext != null && composerContext.blockType == null

                            var emailPreview by remember { mutableStateOf<EmailHistoryBottomSheetOpeningData?>(null) }
                            UserChatMessageList(
                                    uiState,
                                    showComposer,
                                    Modifier.fillMaxWidth().weight(1f),
                                    { meet -> onMeetClick(viewModel, meet) },
                                    { command, trigger ->
                                        scope.launch {
                                            viewModel.handleCommandAction(
                                                    entity.channelId, entity.managerId, ChatType.UserChat, chatId,
                                                    profile?.name ?: "", null, false, requiresConfirmation,
                                                    command.attributes.appId, command.attributes.name, trigger,
                                                    cause = Action2.Cause.Message,
                                            )
                                        }
                                    },
                                    { wam ->
                                        scope.launch {
                                            viewModel.handleWamAction(
                                                    entity.channelId, entity.managerId, ChatType.UserChat, chatId,
                                                    profile?.name, null, false, requiresConfirmation, wam,
                                                    Action2.Cause.Message,
                                            )
                                        }
                                    },
                                    { submit, buttonTitle, trigger ->
                                        val targetMessageId = (trigger as? Trigger.Message)?.attributes?.messageId
                                        viewModel.submitAction(
                                                buttonTitle,
                                                targetMessageId ?: "",
                                                submit.attributes.key,
                                                submit.attributes.submitType,
                                        )
                                    },
                                    { email, emailMessageId ->
                                        if (composerPair?.first?.isPrivate == true) {
                                            // While the composer is private, the reply is stored.
                                            // The LaunchedEffect above applies it after
                                            // controllerState changes. Otherwise the reply applies
                                            // at once, and without a controller replyToEmail does
                                            // nothing.
                                            pendingEmail = email to emailMessageId
                                        } else {
                                            replyToEmail(controllerState, email, emailMessageId)
                                        }
                                    },
                                    { id -> emailPreview = EmailHistoryBottomSheetOpeningData(entity.channelId, chatId, id, profile?.name ?: "", null, false) },
                                    viewModel,
                            )

                            // Registered inside the Loaded branch. Its results update whichever
                            // controller controllerState holds when the result arrives.
                            val recipientLauncher = rememberLauncherForActivityResult(
                                    ActivityResultContracts.StartActivityForResult()
                            ) { result ->
                                onRecipientSettingsResult(controllerState, result)
                            }

                            val preview = emailPreview
                            if (preview != null) {
                                EmailHistoryBottomSheet(
                                        preview,
                                        { emailPreview = null },
                                        {
                                            // Deleting the history leaves it out of the reply of
                                            // the current controller, if there is one, and closes
                                            // the sheet either way.
                                            controllerState?.value?.emailAccessoryPresenter?.setReplyInfo(preview.messageId, false)
                                            emailPreview = null
                                        },
                                )
                            }

                            if (composerPair != null) {
                                // The non-null assertion holds because controllerState is
                                // built whenever composerPair is non-null.
                                val emailFields by controllerState!!.value.emailAccessoryPresenter.state.collectAsState()
                                if (emailFields.isBccVisible) {
                                    MobiusEmailAccessoryView(
                                            emailFields.sender,
                                            emailFields.toAddresses.isNotEmpty() || emailFields.ccAddresses.isNotEmpty() || emailFields.bccAddresses.isNotEmpty(),
                                            emailFields.isCcVisible,
                                            {
                                                // The history opens only when the current reply has
                                                // a message to reply to. The title falls back to an
                                                // empty string when there is no profile.
                                                val replyMessageId = emailFields.body
                                                if (replyMessageId != null) {
                                                    emailPreview = EmailHistoryBottomSheetOpeningData(
                                                            entity.channelId,
                                                            chatId,
                                                            replyMessageId,
                                                            profile?.name ?: "",
                                                            null,
                                                            true,
                                                    )
                                                }
                                            },
                                            { openRecipientSettings(controllerState, activity, entity, chatId, recipientLauncher) },
                                    )
                                }
                                MobiusInput(
                                        config = composerPair.first,
                                        dynamicParam = composerPair.second,
                                        modifier = Modifier.fillMaxWidth(),
                                        containerState = controllerState,
                                        onSubmit = { controllerState.value.submit() },
                                )
                            }
                        }
                    }
                    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
                },
        )
    }
}

/**
 * Opens this app's page in the system settings, where the permission can be granted.
 */
private fun showSlideVertAnimation(context: Context) {
    IntentBuilder.openAppSettings(context)
}

/**
 * A selectable medium is handled synchronously. A linked medium is opened in a coroutine with the
 * user id read at selection time, which may still be null.
 */
private fun onMediumSelected(
        scope: CoroutineScope,
        entity: ChannelManagerEntity,
        userIdState: State<String?>,
        medium: MediumItem,
        viewModel: UserChatViewModel
) {
    when (medium) {
        is MediumItem.Primitive -> viewModel.selectMedium(medium)
        is MediumItem.App -> scope.launch {
            viewModel.openLinkedMedium(entity, medium, userIdState.value)
        }
    }
}

/**
 * Opening a user chat on a medium needs a known user id and returns silently without one. A custom
 * payload goes to the composer of this chat.
 */
private fun handleCallAction(
        userIdState: State<String?>,
        viewModel: UserChatViewModel,
        callClientAction: Action2.ChatAction2,
) {
    when (callClientAction) {
        is Action2.ChatAction2.OpenUserChat -> {
            val userId = userIdState.value ?: return
            viewModel.openUserChatWithMedium(
                    userId,
                    callClientAction.mediumId,
                    callClientAction.mediumTopicKey,
                    callClientAction.mediumTopicLabels,
                    callClientAction.mediumProfile,
            )
        }
        is Action2.ChatAction2.UpdateCustomPayload -> viewModel.updateCustomPayload(callClientAction.payload)
    }
}

/**
 * Finishes the screen without animation when the result code is one of the listed values. Any
 * other code, including RESULT_OK, leaves the screen open.
 */
private fun onConnectionErrorCode(result: ActivityResult, onFinish: (Animation) -> Unit) {
    if (result.resultCode.isOneOf(7, 46, 47, 41, 80)) {
        onFinish(Animation.None)
    }
}

/**
 * Only this one result code shows the error toast and then finishes without animation; every other
 * code is ignored.
 */
private fun onToastCode(context: Context, result: ActivityResult, onFinish: (Animation) -> Unit) {
    if (result.resultCode == 92) {
        Toast.showError(context)
        onFinish(Animation.None)
    }
}

/**
 * Opens user-scoped search preset with one message command limited to this chat. Its value id is
 * "userChat-" plus chatId, so chatId "42" gives "userChat-42". The label is the profile name, or
 * empty without a profile, and the display type comes from the profile type.
 */
private fun openSearch(
        activity: ComponentActivity,
        entity: ChannelManagerEntity,
        chatId: String,
        profile: ChatProfileItem?,
) {
    SearchLoungeBuilder(activity)
            .setChannelId(entity.channelId)
            .setManagerId(entity.managerId)
            .setChat(ChatType.UserChat, chatId)
            .withSearchType(SearchLoungeType.User)
            .withInitialPageType(SearchCommandHistory.Type.User.Message)
            .withSearchCommands(
                    listOf(
                            SearchCommand(
                                    SearchCommandKey.Message.Chat,
                                    listOf(
                                            SearchCommandValue(
                                                    SearchCommandValue.Display.fromZalsaNiaProfileType(profile?.profile),
                                                    profile?.name ?: "",
                                                    "userChat-$chatId",
                                            )
                                    ),
                            )
                    )
            )
            .start()
}

/**
 * Call meets are opened with the counterpart and own numbers, based on direction. Inbound from A
 * to B gives counterpart A and own B; outbound from A to B gives counterpart B and own A. A null
 * or unknown direction gives empty strings for both. Team and unknown meet types are ignored.
 */
private fun onMeetClick(viewModel: UserChatViewModel, messageMeet: MessageMeet) {
    when (messageMeet.meetType) {
        MeetType.Call -> {
            val counterpart = when (messageMeet.call?.direction) {
                null -> ""
                MeetDirection.Inbound -> messageMeet.call?.from ?: ""
                MeetDirection.Outbound -> messageMeet.call?.to ?: ""
                MeetDirection._Unknown -> ""
            }
            val own = when (messageMeet.call?.direction) {
                null -> ""
                MeetDirection.Inbound -> messageMeet.call?.to ?: ""
                MeetDirection.Outbound -> messageMeet.call?.from ?: ""
                MeetDirection._Unknown -> ""
            }
            viewModel.openCall(messageMeet.id, counterpart, own)
        }
        MeetType.Front -> viewModel.openFrontMeet(messageMeet.id, messageMeet.mode)
        MeetType.Team, MeetType._Unknown -> Unit
    }
}

/**
 * Acts only on RESULT_OK with a data intent carrying the JSON extra. A missing extra or JSON that
 * fails to decode returns quietly. To, cc and bcc are always replaced, while the subject is updated
 * only when present, so an earlier subject stays if the result leaves it out.
 */
private fun onRecipientSettingsResult(controllerState: State<MobiusInputContainerViewModel>?, result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
        val intent = result.data ?: return
        val json = intent.getStringExtra("extra_recipient_settings_result") ?: return
        val settings = runCatching { channelJson.decodeFromString<RecipientEditInfo>(json) }.getOrNull() ?: return
        controllerState?.value?.updateEmailRecipients(settings.to, settings.cc, settings.bcc)
        val subject = settings.subject
        if (subject != null) {
            controllerState?.value?.setEmailSubject(subject)
        }
    }
}

private fun openRecipientSettings(
        controllerState: State<MobiusInputContainerViewModel>?,
        activity: ComponentActivity,
        entity: ChannelManagerEntity,
        chatId: String,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    // Returns without launching when there is no controller or input state. The current to, cc,
    // bcc and subject are serialized with channelJson along with the options and passed to the
    // route through the launcher. The state's getters are named one off (ccAddresses holds to,
    // bccAddresses cc, toAddresses bcc), so they are read as its toEmailPayload reads them.
    val input = controllerState?.value?.emailAccessoryPresenter?.state?.value ?: return
    val route = RecipientSettingsIntentFactory.newLauncher(activity, entity.channelId, entity.managerId, ChatType.UserChat, chatId)
    val settings = RecipientEditInfo(input.ccAddresses, input.bccAddresses, input.toAddresses, input.subject)
    val options = RecipientEditConfig(entity.channelId, chatId, true, true, true, true)
    route.launch(launcher, channelJson.encodeToString(settings), channelJson.encodeToString(options))
}

/**
 * Returns when there is no controller. An inbound email is answered to its sender only, which
 * gives an empty list if from is null. Outbound and unknown directions reuse the original to list.
 * Cc is copied over and bcc always starts empty.
 */
private fun replyToEmail(controllerState: State<MobiusInputContainerViewModel>?, email: MessageEmail, messageId: String) {
    val controller = controllerState?.value ?: return
    val recipients = when (email.direction) {
        EmailDirection.Inbound -> listOfNotNull(email.from)
        EmailDirection.Outbound, EmailDirection._Unknown -> email.to ?: emptyList()
    }
    controller.emailAccessoryPresenter.setMessageContext(
            recipients,
            email.cc ?: emptyList(),
            emptyList(),
            messageId,
            email.hasHistory,
            email.subject,
    )
}
