/*
 * Implements MessageActionHandler so that every message interaction callback (button clicks,
 * reactions, attachments, links, meets, translations, person and team opens) only writes one
 * error-level line through Logger2.loge and does nothing else. No fields are kept and no method
 * calls another, so the callbacks can arrive in any order, repeatedly or concurrently, without
 * affecting one another. Each line starts with a fixed "MessageActionHandler.handle…" tag chosen
 * per method, followed by the string forms of some or all arguments. The tag text is what appears
 * in logs, and it does not always match the method name, so search logs by the tag.
 */
package app.chat.action2

import app.chat.messages.MessageAlfReferenceContentItem
import app.billing.BillStatus
import app.util2.Logger2
import io.channel.plugin.android.view.alf.bottomsheet.AlfThreadBottomSheetOpeningData as AlfThreadBottomSheetOpeningData2
import com.dordavel.channel.desk.android.model.api.remoteAttachmentUrl
import com.dordavel.channel.desk.android.model.deep_link.Link
import com.dordavel.channel.desk.android.model.deep_link.SttLink
import com.dordavel.channel.desk.android.model.deep_link.VoiceMailMessageLink
import io.channel.desk.android.domain.entity.ChannelChatEntity
import io.channel.desk.android.domain.enumerate.MeetType
import io.channel.desk.android.domain.enumerate.PersonType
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
 * Has no state and no constructor arguments, so one instance can serve any number of callers.
 */
class MessageActionHandler2 : MessageActionHandler {

    /**
     * Logs the action and trigger only; buttonTitle is accepted but never written out.
     */
    override fun onActionButtonClick(action: Action, trigger: Trigger, buttonTitle: String) {
        Logger2.loge("MessageActionHandler.handleAction $action $trigger")
    }
    /**
     * Only the TrialPeriod value is logged; no billing state is changed.
     */
    override fun applyFreePaidState(freePaidState: BillStatus.TrialPeriod) {
        Logger2.loge("MessageActionHandler.handleFreeFormClick $freePaidState")
    }
    override fun cancelMessage(messageId: String) {
        Logger2.loge("MessageActionHandler.handleMessengerSentFailed $messageId")
    }
    /**
     * plainText may be null; string templates print it as "null", so a null value never causes an
     * exception here.
     */
    override fun copyText(chat: ChannelChatEntity, messageId: String, plainText: String?) {
        Logger2.loge("MessageActionHandler.handleEmailHistory $chat $messageId $plainText")
    }
    override fun deleteMessage(chat: ChannelChatEntity, messageId: String) {
        Logger2.loge("MessageActionHandler.handleEmailClip $chat $messageId")
    }
    override fun dismiss() {
        Logger2.loge("MessageActionHandler.handleMaskingFormClick")
    }
    /**
     * Only the attachment's remoteAttachmentUrl is logged; chat and messageId are ignored and
     * nothing is downloaded.
     */
    override fun downloadAttachment(
        chat: ChannelChatEntity,
        messageId: String,
        file: RemoteAttachment
    ) {
        Logger2.loge("MessageActionHandler.handleFileLongClick ${file.remoteAttachmentUrl}")
    }

    /**
     * The item is logged through its toString form, so the output detail depends on how
     * ChatMessageItem2 renders itself.
     */
    override fun showMessageOptions(item: ChatMessageItem2) {
        Logger2.loge("MessageActionHandler.handleClick $item")
    }

    override fun hideMessage(messageId: String) {
        Logger2.loge("MessageActionHandler.handleAlfReferenceExpandedToggle: $messageId")
    }

    override fun showChatMenu(item: MessageAlfReferenceContentItem) {
        Logger2.loge("MessageActionHandler.handleAlfReferenceContentItemClick: $item")
    }

    override fun showItemBottomSheet(item: SendingMessageItem) {
        Logger2.loge("MessageActionHandler.handleSendRetry $item")
    }
    override fun hideItem(item: ChatMessageItem2) {
        Logger2.loge("MessageActionHandler.handleLongClick $item")
    }
    /**
     * Logs the url alone; the file argument is not read.
     */
    override fun downloadFile(url: String, file: RemoteAttachment) {
        Logger2.loge("MessageActionHandler.handleFile $url")
    }

    override fun openDeepLink(link: Link) {
        Logger2.loge("MessageActionHandler.handleLink $link")
    }
    override fun openImage(imageId: String) {
        Logger2.loge("MessageActionHandler.handleImage imageId=$imageId")
    }
    /**
     * The opening data is logged whole; no bottom sheet is shown.
     */
    override fun showAlfThreadBottomSheet(
        alfThreadBottomSheetOpeningData: AlfThreadBottomSheetOpeningData2
    ) {
        Logger2.loge("MessageActionHandler.handleAlfBottomSheet alfThreadBottomSheetOpeningData $alfThreadBottomSheetOpeningData")
    }
    override fun removeMessage(messageId: String) {
        Logger2.loge("MessageActionHandler.handleClearHighlight: $messageId")
    }
    override fun markMessageRead(chat: ChannelChatEntity, messageId: String) {
        Logger2.loge("MessageActionHandler.handleTranslate $chat $messageId")
    }
    /**
     * Logs the chat, message id and emoji; the reaction is neither stored nor sent.
     */
    override fun addReaction(chat: ChannelChatEntity, messageId: String, emoji: Emoji) {
        Logger2.loge("MessageActionHandler.handleAddReaction $chat $messageId ${emoji.toString()}")
    }
    override fun openMeet(meetType: MeetType, sttLink: SttLink) {
        Logger2.loge("MessageActionHandler.handleMeetContentButtonClick $meetType $sttLink")
    }
    override fun openPersonProfile(personType: PersonType, personId: String) {
        Logger2.loge("MessageActionHandler.handlePerson $personType $personId")
    }
    /**
     * Only the video's remoteAttachmentUrl is logged; no playback starts.
     */
    override fun playVideo(video: RemoteAttachment) {
        Logger2.loge("MessageActionHandler.handleVideo ${video.remoteAttachmentUrl}")
    }
    /**
     * Mirrors addReaction, with its own tag, and removes nothing.
     */
    override fun removeReaction(chat: ChannelChatEntity, messageId: String, emoji: Emoji) {
        Logger2.loge("MessageActionHandler.handleRemoveReaction $chat $messageId ${emoji.toString()}")
    }
    override fun resendMessage(chat: ChannelChatEntity, messageId: String) {
        Logger2.loge("MessageActionHandler.handleShowReactionSelector $chat $messageId")
    }
    /**
     * Only url is logged; chat and messageId are dropped, the same as in shareLink.
     */
    override fun openLink(chat: ChannelChatEntity, messageId: String, url: String) {
        Logger2.loge("MessageActionHandler.handleButtonLongClick $url")
    }
    override fun openVoiceMail(voiceMailMessageLink: VoiceMailMessageLink) {
        Logger2.loge("MessageActionHandler.handleVoiceMail $voiceMailMessageLink")
    }

    /**
     * The whole reactions list is interpolated, so a long list produces one equally long log line.
     */
    override fun showReactionUsers(reactions: List<Reaction>, emoji: Emoji) {
        Logger2.loge("MessageActionHandler.handleReactionLongClick $reactions ${emoji.toString()}")
    }

    override fun openItemDetail(item: ChatMessageItem2){
        Logger2.loge("MessageActionHandler.handleEditRetry $item")
    }

    override fun openMeetDetail(messageMeet: MessageMeet) {
        Logger2.loge("MessageActionHandler.handleCallBack $messageMeet")
    }

    override fun updateMeetState(meetState: MessageMeetState) {
        Logger2.loge("MessageActionHandler.handleTranscribeStateButtonClick $meetState")
    }

    override fun sendEmail(email: String) {
        Logger2.loge("MessageActionHandler.handleEmailLink $email")
    }

    /**
     * language may be null; it then appears as "null" after the message id.
     */
    override fun translateMessage(messageId: String, language: String?) {
        Logger2.loge("MessageActionHandler.handleUndoTranslation $messageId $language")
    }

    override fun retryMessage(messageId: String) {
        Logger2.loge("MessageActionHandler.handleUndoTranslations $messageId")
    }

    override fun openTeam(teamId: String) {
        Logger2.loge("MessageActionHandler.handleTeam $teamId")
    }

    override fun openUrl(url: String) {
        Logger2.loge("MessageActionHandler.handleUrl $url")
    }

    /**
     * Logs url only, with no share sheet or clipboard use.
     */
    override fun shareLink(chat: ChannelChatEntity, messageId: String, url: String) {
        Logger2.loge("MessageActionHandler.handleUrlLongClick $url")
    }

    /**
     * Logs chat and messageId; no translation request is made.
     */
    override fun pinMessage(chat: ChannelChatEntity, messageId: String) {
        Logger2.loge("MessageActionHandler.handleTranslates $chat $messageId")
    }
    override fun replyEmail(email: MessageEmail, messageId: String) {
        Logger2.loge("MessageActionHandler.handleEmailReply $email $messageId")
    }
}
