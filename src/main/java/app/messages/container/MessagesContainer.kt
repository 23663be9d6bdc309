/*
 * Wraps a message list. It builds one MessageActionHandler for the screen's view model, keeps the
 * id of the pressed (blinking) message in a MessagesContainerState, and hands both to the content.
 * The handler is built once per view model; the callbacks it may swap are refreshed through
 * updateCallbacks on every composition, the others read the caller's latest lambdas.
 */
package app.messages.container

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import app.bezier.component.ChannelDialog
import app.billing.BillStatus
import app.chat.action2.MessageActionHandler
import app.chat.action2.MessageActionHandlerImpl
import app.chat.media.ImageInfo
import app.chat.media.ImageViewerData
import app.chat.media.ImageViewerItem
import app.dialog.presets.showOkButton
import app.download3.DownloadIntentFactory
import app.extensions.withAnimation
import app.extensions.withEnterExitAnimation
import app.launch.action.LaunchAction
import app.main.MainLauncher
import app.message.MessagesViewModel
import app.obrodex.intent.ObroDexVoiceMailIntents
import app.payment.usage.NeedPaidDialog
import app.profile.launch.ProfileIntentFactory
import app.reaction.ReactionPrilaDexNavigator
import app.res.ResourceIds
import app.ui.text.TextRes
import app.util2.IntentBuilder
import app.util2.LocalComponentActivity
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.model.api.remoteAttachmentUrl
import com.dordavel.channel.desk.android.model.deep_link.ChatLink
import com.dordavel.channel.desk.android.model.deep_link.Link
import io.channel.desk.android.domain.entity.ChannelChatEntity
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.MessageEmail
import io.channel.desk.android.domain.model.MessageMeet
import io.channel.desk.android.domain.model.Reaction
import io.channel.desk.android.domain.model.Trigger
import com.dordavel.channel.desk.android.presentation.feature.download.DownloadItem
import com.dordavel.channel.desk.android.presentation.feature.imageviewer.ChatDataCache
import dialog.LocalDialogController
import imageviewer.ImageViewerLauncher
import kotlinx.coroutines.launch
import log.content.ChatMessageItem
import log.content.MessageItem2
import log.content.MessagesContainerState
import log.content.SendingMessageItem
import log.content.toChatLink
import meet.stt.SttNavigator
import videoviewer.VideoViewerLauncher

/**
 * Callbacks default to no-ops, and onMessageAction, when given, takes over every message tap from
 * onMessageClick. A lambda built into the handler that reads neither a rememberUpdatedState value,
 * a mutable state nor an updateCallbacks entry keeps the values of the composition in which the
 * handler was built. For example, onPersonClick keeps the first channelId and myManagerId for as
 * long as the view model stays the same.
 */
@Composable
fun MessagesContainer(
    channelId: String,
    myManagerId: String,
    viewModel: MessagesViewModel,
    onFailedMessageClick: (SendingMessageItem) -> Unit = {},
    showAvatars: Boolean = true,
    onReplyClick: (MessageItem2) -> Unit = {},
    onShareClick: (MessageItem2) -> Unit = {},
    onMessageLinkCopy: ((MessageItem2) -> ChatLink)? = null,
    onLinkClick: ((Link) -> Boolean)? = null,
    onMeetClick: ((MessageMeet) -> Unit)? = null,
    onCommandAction: (Action.Command, Trigger) -> Unit = { _, _ -> },
    onWamClick: (Action.Wam) -> Unit = {},
    onSubmitAction: (Action.Submit, String, Trigger) -> Unit = { _, _, _ -> },
    onMentionClick: (String) -> Unit = {},
    onMessageClick: (ChatMessageItem) -> Unit = {},
    onMessageLongClick: (ChatMessageItem) -> Unit = {},
    onReactionClick: (Reaction) -> Unit = {},
    onChatEntityClick: (ChannelChatEntity, String, String?) -> Unit = { _, _, _ -> },
    onEmailForward: (MessageEmail, String) -> Unit = { _, _ -> },
    onEmailReply: (MessageEmail, String?) -> Unit = { _, _ -> },
    highlightedMessageId: String? = null,
    isReadOnly: Boolean = false,
    onMessageAction: ((MessageActionHandler, ChatMessageItem) -> Unit)? = null,
    content: @Composable (MessageActionHandler, MessagesContainerState) -> Unit,
) {
    // The handler's lambdas capture this activity once, when the handler is built, and use it for
    // every launcher and intent they start.
    val activity = LocalComponentActivity.current
    // Toasts for copied text run in this scope, so any still pending are cancelled when the
    // container leaves composition.
    val scope = rememberCoroutineScope()
    // Both the paid-plan dialog and the transcription dialog go through this controller, so it
    // must be provided above this composable.
    val dialogController = LocalDialogController.current
    // A new highlighted message starts blinking; the handler's highlight-clear stops it.
    var pressedMessageId by remember { mutableStateOf(highlightedMessageId) }
    // The remember initializer covers the first composition, and this effect runs only when
    // highlightedMessageId changes. For example, with the highlight at "m1", a long press on "m2"
    // makes "m2" pressed, and it stays pressed until "m2" is cleared or the highlight becomes some
    // other id.
    LaunchedEffect(highlightedMessageId) { pressedMessageId = highlightedMessageId }

    // The handler is built once per view model, and these callbacks are not in updateCallbacks.
    // Each lambda reads its value through one of these holders at call time, so it always calls
    // the caller's latest lambda.
    val currentMessageLongClick by rememberUpdatedState(onMessageLongClick)
    val currentReactionClick by rememberUpdatedState(onReactionClick)
    val currentChatEntityClick by rememberUpdatedState(onChatEntityClick)
    val currentCommandAction by rememberUpdatedState(onCommandAction)
    val currentWamClick by rememberUpdatedState(onWamClick)
    // Because this is read at call time, switching to read-only blocks the next long press and the
    // next reaction picker at once, without rebuilding the handler.
    val currentReadOnly by rememberUpdatedState(isReadOnly)
    // The reaction picker answers a pick with result 55; its emoji is added to the message in the
    // chat the picker was opened for.
    var reactionChat by remember { mutableStateOf<ChannelChatEntity?>(null) }
    // Registered once per composition slot; the result arrives back here even after the activity
    // has been recreated.
    val reactionPicker = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == 55 && data != null) {
            // Both extras are required whenever the code is 55, because a missing one throws here.
            // When reactionChat is null, the emoji is dropped.
            reactionChat?.let { viewModel.addReaction(it, data.getStringExtra("messageId")!!, data.getStringExtra("selected_emoji")!!) }
        }
    }

    // Copies the text to the clipboard and confirms it with a toast.
    val copy: (String) -> Unit = { text -> scope.launch { ToastCollector<String>(activity).showToast(text) } }
    // A message link the view model makes (copyChatLink) is copied the same way.
    LaunchedEffect(viewModel) { viewModel.chatLinkFlow.collect(ToastCollector<String>(activity)) }

    // A tap on a form while the channel has no paid plan tells that the plan is needed.
    val showNeedPaid: (BillStatus.TrialPeriod) -> Unit = { paidState ->
        dialogController.showWithContent { onDismiss -> NeedPaidDialog.show(paidState, onDismiss) }
    }

    // A chat link the screen's onLinkClick did not take (it returned false, or there is none) opens
    // on the main screen, as the image viewer opens one.
    val openLink: (Link) -> Unit = { link ->
        if (onLinkClick?.invoke(link) != true && link is ChatLink) {
            // When fromChatLink gives no launch target, the link opens nothing. Otherwise the main
            // screen starts on the link's channel with that action set.
            LaunchAction.fromChatLink(link)?.let { target ->
                MainLauncher.create(activity).withAnimation(Animation.Default).startWithOptional(link.channelId) { it.setAction(target) }
            }
        }
    }

    // Keyed on the view model alone. Recompositions reuse this handler, and only a different view
    // model builds a new one.
    val handler = remember(viewModel) {
        // The values passed to the constructor are those of the first composition. The ones the
        // SideEffect below passes to updateCallbacks are replaced after every composition.
        MessageActionHandlerImpl(
            viewModel = viewModel,
            onPersonClick = { type, personId ->
                if (type == PersonType.Manager) ProfileIntentFactory.createLauncher(activity, channelId, myManagerId).launch(personId)
            },
            onTeamClick = {},
            // An image opens the viewer over the images of the messages the view model lists for
            // it, at the tapped one, each message with its sender, time and link; a video opens
            // the video viewer and any other file the download screen.
            onImageClick = { imageId ->
                val data = ImageViewerData(viewModel.getImageMessageItems(imageId).map { item ->
                    val images = item.files.orEmpty().filter { it.isImage }.map { ImageInfo(it.id, it.remoteAttachmentUrl, it.name, it.size ?: 0L) }
                    // A file with no size counts as 0 bytes. When findPosition can't place the
                    // tapped image, the viewer opens at index 0.
                    ImageViewerItem(item.messageId, images, item.avatarUrl, item.name, item.createdAt, item.toChatLink())
                })
                ImageViewerLauncher.createLaunch(activity, viewModel.channelId, viewModel.managerId)
                    .withEnterExitAnimation(Animation.SlideVert, Animation.SlideVert)
                    .launch(ChatDataCache.getInstance().storeChatData(data)) { it.setStartAllImageIndex(data.findPosition(imageId) ?: 0) }
            },
            onVideoClick = { video ->
                VideoViewerLauncher.createLaunch(activity, viewModel.channelId, viewModel.managerId)
                    .launch(video.id, video.remoteAttachmentUrl, video.name.orEmpty(), video.size ?: 0L) {}
            },
            onFileClick = { url, file ->
                DownloadIntentFactory.create(activity, viewModel.channelId, viewModel.managerId)
                    .withAnimation(Animation.None)
                    .launch(arrayListOf(DownloadItem(file.name.orEmpty(), url, file.size ?: 0L, file.type)))
            },
            onFileLongClick = { _, _, _ -> },
            onUrlClick = { url -> IntentBuilder.openUrl(activity, url) },
            onUrlLongClick = { _, _, url -> copy(url) },
            onButtonLongClick = { _, _, url -> copy(url) },
            onEmailClick = { email -> IntentBuilder.forEmail(activity, email).start() },
            onEmailClipClick = { chat, messageId -> currentChatEntityClick(chat, messageId, null) },
            onEmailHistoryClick = onChatEntityClick,
            onEmailReplyClick = onEmailReply,
            onLinkClick = openLink,
            onShowReactionSelector = { chat, messageId ->
                if (!currentReadOnly) {
                    // Set before the launch, because the result callback reads it to know which
                    // chat the picked emoji belongs to.
                    reactionChat = chat
                    // Routes the picker's answer to reactionPicker, which adds the emoji only when
                    // the result code is 55.
                    ReactionPrilaDexNavigator.begin(activity).launch(reactionPicker, chat.channelId, chat.chatType, chat.chatId, messageId)
                }
            },
            onReactionLongClick = { reactions, emoji ->
                reactions.firstOrNull { it.emojiName == emoji.value }?.let { currentReactionClick(it) }
            },
            onSendRetry = onFailedMessageClick,
            onEditRetry = onMessageClick,
            onMessengerSentFailed = {},
            onFreeFormClick = showNeedPaid,
            onClick = onMessageAction ?: { _, item -> onMessageClick(item) },
            onLongClick = { item ->
                if (!currentReadOnly) {
                    // Marks the message as pressed so the content shows it blinking. For example,
                    // after a long press on "m1" and then on "m2", a clear for "m1" leaves "m2"
                    // pressed, because onHighlightClear clears only a matching id.
                    pressedMessageId = item.messageId
                    // Still called only when the container is not read-only, after the pressed id
                    // is set.
                    currentMessageLongClick(item)
                }
            },
            onHighlightClear = { messageId -> if (pressedMessageId == messageId) pressedMessageId = null },
            onMeetContentButtonClick = { meetType, link ->
                SttNavigator.launcher(activity, viewModel.channelId, viewModel.managerId, link.chatType, link.chatId)
                    .start(link.rootMessageId, meetType) { it.setMessageId(link.messageId) }
            },
            // A tap on a call's transcription state (in progress or failed) tells what it means.
            onTranscribeStateButtonClick = { state ->
                val text = TextRes(if (state.isTranscribing) ResourceIds.transcriptionTranscribing else ResourceIds.transcriptionTranscribeFailed)
                dialogController.showWithContent { onDismiss ->
                    ChannelDialog(onDismissRequest = onDismiss, message = { TranscribingDialogContent(text) }, buttons = { showOkButton(onDismiss) })
                }
            },
            onCallBack = onMeetClick,
            onVoiceMailButtonClick = { link ->
                ObroDexVoiceMailIntents.newNavigator(activity, viewModel.channelId, viewModel.managerId, link.chatType, link.chatId)
                    .start(link.rootMessageId) { it.messageId(link.messageId) }
            },
            onCommandClick = { command, trigger -> currentCommandAction(command, trigger) },
            onWamClick = { wam -> currentWamClick(wam) },
            onSubmitClick = onSubmitAction,
            onMaskingFormClick = {},
            onAlfReferenceContentItemClick = {},
            onDefaultAction = {},
            onAlfThreadBottomSheetOpen = {},
        )
    }
    // Runs after every successful composition and hands the handler the lambdas it holds directly,
    // including the fallback onClick, which is rebuilt each time. A callback passed directly to
    // the constructor but left out of this call keeps its value from the first composition.
    SideEffect {
        handler.updateCallbacks(
            onClick = onMessageAction ?: { _, item -> onMessageClick(item) },
            onLinkClick = openLink,
            onSendRetry = onFailedMessageClick,
            onEditRetry = onMessageClick,
            onMessengerSentFailed = {},
            onFreeFormClick = showNeedPaid,
            onCallBack = onMeetClick,
            onEmailHistoryClick = onChatEntityClick,
            onEmailReplyClick = onEmailReply,
            onSubmitClick = onSubmitAction,
        )
    }

    // Reading pressedMessageId here makes each change recompose the container, so content receives
    // a new MessagesContainerState with the current pressed id each time.
    content(handler, MessagesContainerState(pressedMessageId))
}
