/*
 * Routes message-list UI events to the hosting screen. Each MessageActionHandler method logs the
 * call, then passes its arguments unchanged to one constructor-supplied lambda. The exceptions are
 * reactions, translations and reference expansion, which call MessagesViewModel directly.
 * onActionButtonClick is the only method that branches: it picks a callback by Action subtype. Ten
 * callbacks are mutable and can be swapped through updateCallbacks, so later events reach the new
 * lambdas without rebuilding the handler. The nullable onClick and onCallBack make their methods
 * do nothing while unset.
 */
package app.chat.action2

import io.channel.plugin.android.view.alf.bottomsheet.AlfThreadBottomSheetOpeningData
import app.billing.BillStatus
import app.chat.messages.MessageAlfReferenceContentItem
import app.message.MessagesViewModel
import app.util2.Logger2 as Logger
import com.dordavel.channel.desk.android.model.api.remoteAttachmentUrl
import com.dordavel.channel.desk.android.model.deep_link.Link
import com.dordavel.channel.desk.android.model.deep_link.SttLink
import com.dordavel.channel.desk.android.model.deep_link.VoiceMailMessageLink
import io.channel.desk.android.domain.entity.ChannelChatEntity
import io.channel.desk.android.domain.enumerate.MeetType
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.enumerate.SubmitKey
import io.channel.desk.android.domain.enumerate.SubmitType
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.MessageEmail
import io.channel.desk.android.domain.model.MessageMeet
import io.channel.desk.android.domain.model.MessageMeetState
import io.channel.desk.android.domain.model.Reaction
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.Trigger
import io.channel.desk.android.domain.model.alias.Emoji
import log.content.ChatMessageItem as ChatMessageItem2
import log.content.SendingMessageItem

/**
 * Callbacks declared val are fixed for the handler's lifetime, while those declared var are the
 * exact set that updateCallbacks replaces. No method stores or transforms data itself, so the
 * handler's state consists only of these references and the view model.
 */
class MessageActionHandlerImpl(
    private val viewModel: MessagesViewModel,
    private val onPersonClick: (PersonType, String) -> Unit,
    private val onTeamClick: (String) -> Unit,
    private val onImageClick: (String) -> Unit,
    private val onVideoClick: (RemoteAttachment) -> Unit,
    private val onFileClick: (String, RemoteAttachment) -> Unit,
    private val onFileLongClick: (ChannelChatEntity, String, RemoteAttachment) -> Unit,
    private val onUrlClick: (String) -> Unit,
    private val onUrlLongClick: (ChannelChatEntity, String, String) -> Unit,
    private val onButtonLongClick: (ChannelChatEntity, String, String) -> Unit,
    private val onEmailClick: (String) -> Unit,
    private val onEmailClipClick: (ChannelChatEntity, String) -> Unit,
    private var onEmailHistoryClick: (ChannelChatEntity, String, String?) -> Unit,
    private var onEmailReplyClick: (MessageEmail, String) -> Unit,
    private var onLinkClick: (Link) -> Unit,
    private val onShowReactionSelector: (ChannelChatEntity, String) -> Unit,
    private val onReactionLongClick: (List<Reaction>, Emoji) -> Unit,
    private var onSendRetry: (SendingMessageItem) -> Unit,
    private var onEditRetry: (ChatMessageItem2) -> Unit,
    private var onMessengerSentFailed: (String) -> Unit,
    private var onFreeFormClick: (BillStatus.TrialPeriod) -> Unit,
    private var onClick: ((MessageActionHandler, ChatMessageItem2) -> Unit)?,
    private val onLongClick: (ChatMessageItem2) -> Unit,
    private val onHighlightClear: (String) -> Unit,
    private val onMeetContentButtonClick: (MeetType, SttLink) -> Unit,
    private val onTranscribeStateButtonClick: (MessageMeetState) -> Unit,
    private var onCallBack: ((MessageMeet) -> Unit)?,
    private val onVoiceMailButtonClick: (VoiceMailMessageLink) -> Unit,
    private val onCommandClick: (Action.Command, Trigger) -> Unit,
    private val onWamClick: (Action.Wam) -> Unit,
    private var onSubmitClick: (Action.Submit, String, Trigger) -> Unit,
    private val onMaskingFormClick: () -> Unit,
    private val onAlfReferenceContentItemClick: (MessageAlfReferenceContentItem) -> Unit,
    private val onDefaultAction: () -> Unit,
    private val onAlfThreadBottomSheetOpen: (AlfThreadBottomSheetOpeningData) -> Unit
) : MessageActionHandler {

    override fun openPersonProfile(personType: PersonType, personId: String) {
        Logger.trace("MessageActionHandler.handlePerson $personType $personId")
        onPersonClick.invoke(personType, personId)
    }

    override fun openTeam(teamId: String) {
        Logger.trace("MessageActionHandler.handleTeam $teamId")
        onTeamClick.invoke(teamId)
    }

    override fun openImage(imageId: String) {
        Logger.trace("MessageActionHandler.handleImage imageId=$imageId")
        onImageClick.invoke(imageId)
    }

    override fun playVideo(video: RemoteAttachment) {
        Logger.trace("MessageActionHandler.handleVideo $video")
        onVideoClick.invoke(video)
    }

    override fun downloadFile(url: String, file: RemoteAttachment) {
        Logger.trace("MessageActionHandler.handleFile $url")
        onFileClick.invoke(url, file)
    }

    override fun downloadAttachment(chat: ChannelChatEntity, messageId: String, file: RemoteAttachment) {
        // Only the attachment's resolved remote URL is logged, but the whole chat, message id and
        // attachment still reach the long-click callback.
        Logger.trace("MessageActionHandler.handleFileLongClick ${file.remoteAttachmentUrl}")
        onFileLongClick.invoke(chat, messageId, file)
    }

    override fun openUrl(url: String) {
        Logger.trace("MessageActionHandler.handleUrl $url")
        onUrlClick.invoke(url)
    }

    override fun shareLink(chat: ChannelChatEntity, messageId: String, url: String) {
        Logger.trace("MessageActionHandler.handleUrlLongClick $url")
        onUrlLongClick.invoke(chat, messageId, url)
    }

    override fun openLink(chat: ChannelChatEntity, messageId: String, url: String) {
        // Forwards to the button long-click callback with the chat, message id and URL in the same
        // order it received them.
        Logger.trace("MessageActionHandler.handleButtonLongClick $url")
        onButtonLongClick.invoke(chat, messageId, url)
    }

    override fun sendEmail(email: String) {
        Logger.trace("MessageActionHandler.handleEmailLink $email")
        onEmailClick.invoke(email)
    }

    override fun deleteMessage(chat: ChannelChatEntity, messageId: String) {
        Logger.trace("MessageActionHandler.handleEmailClip $chat $messageId")
        // Goes through the email-clip callback with only the chat and message id; no view model
        // call is made here.
        onEmailClipClick.invoke(chat, messageId)
    }

    override fun copyText(chat: ChannelChatEntity, messageId: String, plainText: String?) {
        Logger.trace("MessageActionHandler.handleEmailHistory $chat $messageId $plainText")
        // plainText may be null and is handed to the email-history callback as is, so the receiver
        // must accept a null text.
        onEmailHistoryClick.invoke(chat, messageId, plainText)
    }

    override fun replyEmail(email: MessageEmail, messageId: String) {
        Logger.trace("MessageActionHandler.handleEmailReply $email $messageId")
        // Reads onEmailReplyClick at call time, so a replacement made by updateCallbacks applies
        // to the very next reply.
        onEmailReplyClick.invoke(email, messageId)
    }

    override fun openDeepLink(link: Link) {
        Logger.trace("MessageActionHandler.handleLink $link")
        onLinkClick.invoke(link)
    }

    override fun resendMessage(chat: ChannelChatEntity, messageId: String) {
        Logger.trace("MessageActionHandler.handleShowReactionSelector $chat $messageId")
        onShowReactionSelector.invoke(chat, messageId)
    }

    override fun showReactionUsers(reactions: List<Reaction>, emoji: Emoji) {
        Logger.trace("MessageActionHandler.handleReactionLongClick $reactions $emoji")
        onReactionLongClick.invoke(reactions, emoji)
    }

    override fun addReaction(chat: ChannelChatEntity, messageId: String, emoji: Emoji) {
        Logger.trace("MessageActionHandler.handleAddReaction $chat $messageId $emoji")
        // Reactions skip the lambda layer and call the view model directly, so the hosting screen
        // supplies no callback for adding or removing them.
        viewModel.addReaction(chat, messageId, emoji.value)
    }

    override fun removeReaction(chat: ChannelChatEntity, messageId: String, emoji: Emoji) {
        Logger.trace("MessageActionHandler.handleRemoveReaction $chat $messageId $emoji")
        viewModel.removeReaction(chat, messageId, emoji.value)
    }

    override fun showItemBottomSheet(item: SendingMessageItem) {
        Logger.trace("MessageActionHandler.handleSendRetry $item")
        // Uses the current send-retry callback, which updateCallbacks may have swapped since
        // construction.
        onSendRetry.invoke(item)
    }

    override fun openItemDetail(item: ChatMessageItem2) {
        Logger.trace("MessageActionHandler.handleEditRetry $item")
        // The item goes to the edit-retry callback, which is also replaceable through
        // updateCallbacks.
        onEditRetry.invoke(item)
    }

    override fun cancelMessage(messageId: String) {
        Logger.trace("MessageActionHandler.handleMessengerSentFailed $messageId")
        onMessengerSentFailed.invoke(messageId)
    }

    override fun applyFreePaidState(freePaidState: BillStatus.TrialPeriod) {
        Logger.trace("MessageActionHandler.handleMessengerSentFailed $freePaidState")
        // The trial-period state is forwarded untouched; the log text is shared with
        // cancelMessage, so the logged value tells the two apart.
        onFreeFormClick.invoke(freePaidState)
    }

    override fun openMeetDetail(messageMeet: MessageMeet) {
        Logger.trace("MessageActionHandler.handleCallBack $messageMeet")
        // With onCallBack null, the safe call skips the invocation and only the log line remains.
        onCallBack?.invoke(messageMeet)
    }

    override fun showMessageOptions(item: ChatMessageItem2) {
        Logger.trace("MessageActionHandler.handleClick $item")
        // The handler passes itself along with the item, so the click receiver can trigger further
        // actions on this same instance. A null onClick makes this a no-op.
        onClick?.invoke(this,item)
    }

    override fun hideItem(item: ChatMessageItem2) {
        Logger.trace("MessageActionHandler.handleLongClick $item")
        // Goes to the long-click callback, which is fixed at construction.
        onLongClick.invoke(item)
    }

    override fun openMeet(meetType: MeetType, sttLink: SttLink) {
        Logger.error("MessageActionHandler.handleMeetContentButtonClick $meetType $sttLink")
        // Logged at error level; the meet type and STT link are then forwarded without checks.
        onMeetContentButtonClick.invoke(meetType, sttLink)
    }

    override fun updateMeetState(meetState: MessageMeetState) {
        Logger.error("MessageActionHandler.handleTranscribeStateButtonClick $meetState")
        onTranscribeStateButtonClick.invoke(meetState)
    }

    override fun openVoiceMail(voiceMailMessageLink: VoiceMailMessageLink) {
        Logger.trace("MessageActionHandler.handleVoiceMail $voiceMailMessageLink")
        onVoiceMailButtonClick.invoke(voiceMailMessageLink)
    }

    override fun onActionButtonClick(action: Action, trigger: Trigger, buttonTitle: String) {
        Logger.trace("MessageActionHandler.handleAction $action $trigger")
        // Only the Web branch unwraps its action: it sends attributes.url to the plain URL
        // callback and drops trigger and buttonTitle. Command and Wam keep the action object, and
        // only Command also gets the trigger.
        when (action) {
            is Action.Command -> onCommandClick.invoke(action, trigger)
            is Action.Web -> onUrlClick.invoke(action.attributes.url)
            is Action.Wam -> onWamClick.invoke(action)
            is Action.Submit -> {
                // Submits with an unknown type or key fall back to the default action
                if (action.attributes.submitType != SubmitType._Unknown && action.attributes.key != SubmitKey._Unknown) {
                    // Both the submit type and the key must be known. For example, a known type
                    // with SubmitKey._Unknown fails the && test and takes the default branch
                    // instead of reaching onSubmitClick.
                    onSubmitClick.invoke(action, buttonTitle, trigger)
                } else {
                    // Unusable submits end in the same no-argument callback as Action.Default, so
                    // the receiver cannot tell the two apart.
                    onDefaultAction.invoke()
                }
            }
            is Action.Default -> onDefaultAction.invoke()
        }
    }

    override fun dismiss() {
        Logger.trace("MessageActionHandler.handleMaskingFormClick")
        // Takes no arguments and forwards to the masking-form callback.
        onMaskingFormClick.invoke()
    }
    override fun showAlfThreadBottomSheet(alfThreadBottomSheetOpeningData: AlfThreadBottomSheetOpeningData) {
        // Unlike every other method, this one writes no log line before forwarding.
        onAlfThreadBottomSheetOpen.invoke(alfThreadBottomSheetOpeningData)
    }


    override fun pinMessage(chat: ChannelChatEntity, messageId: String) {
        Logger.trace("MessageActionHandler.handleTranslates $chat $messageId")
        // Asks the view model for header translations of the given message; the result does not
        // pass through any callback.
        viewModel.requestContinuousTranslations(chat, messageId)
    }

    override fun retryMessage(messageId: String) {
        Logger.trace("MessageActionHandler.handleUndoTranslations $messageId")
        // Removes continuous translations for the message through the view model, keyed only by
        // message id.
        viewModel.undoContinuousTranslations(messageId)
    }

    override fun translateMessage(messageId: String, language: String?) {
        Logger.trace("MessageActionHandler.handleUndoTranslation $messageId")
        // Only the message id reaches the view model's undoTranslation.
        viewModel.undoTranslation(messageId)
    }

    override fun markMessageRead(chat: ChannelChatEntity, messageId: String) {
        Logger.trace("MessageActionHandler.handleTranslate $chat $messageId")
        // Requests a single translation through the view model, using both the chat and the
        // message id.
        viewModel.requestTranslation(chat, messageId)
    }

    override fun showChatMenu(item: MessageAlfReferenceContentItem) {
        Logger.error("MessageActionHandler.handleAlfReferenceContentItemClick: $item")
        // The reference item goes to the reference-item callback after an error-level log.
        onAlfReferenceContentItemClick.invoke(item)
    }

    override fun hideMessage(messageId: String) {
        Logger.error("MessageActionHandler.handleAlfReferenceExpandedToggle: $messageId")
        // The expanded state of a message's references is toggled inside the view model, so a
        // second call with the same id flips it back.
        viewModel.toggleAlfReferenceExpanded(messageId)
    }

    override fun removeMessage(messageId: String) {
        Logger.error("MessageActionHandler.handleClearHighlight: $messageId")
        // Forwards only the message id to the highlight-clear callback.
        onHighlightClear.invoke(messageId)
    }

    /**
     * Helper method to update callbacks if needed
     */
    fun updateCallbacks(
        onClick: ((MessageActionHandler, ChatMessageItem2) -> Unit)?,
        onLinkClick: (Link) -> Unit,
        onSendRetry: (SendingMessageItem) -> Unit,
        onEditRetry: (ChatMessageItem2) -> Unit,
        onMessengerSentFailed: (String) -> Unit,
        onFreeFormClick: (BillStatus.TrialPeriod) -> Unit,
        onCallBack: ((MessageMeet) -> Unit)?,
        onEmailHistoryClick: (ChannelChatEntity, String, String?) -> Unit,
        onEmailReplyClick: (MessageEmail, String) -> Unit,
        onSubmitClick: (Action.Submit, String, Trigger) -> Unit
    ) {
        // Each assignment replaces one var callback independently, and every handler method reads
        // its field when called, so events after this point use the new lambdas. Passing null for
        // onClick or onCallBack turns showMessageOptions or openMeetDetail into log-only calls.
        this.onClick = onClick
        this.onLinkClick = onLinkClick
        this.onSendRetry = onSendRetry
        this.onEditRetry = onEditRetry
        this.onMessengerSentFailed = onMessengerSentFailed
        this.onFreeFormClick = onFreeFormClick
        this.onCallBack = onCallBack
        this.onEmailHistoryClick = onEmailHistoryClick
        this.onEmailReplyClick = onEmailReplyClick
        // Callbacks not listed in this method stay as given to the constructor.
        this.onSubmitClick = onSubmitClick
    }
}
