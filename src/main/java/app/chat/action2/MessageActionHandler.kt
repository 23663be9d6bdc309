/*
 * Declares every user action that can be taken on chat messages and their contents, gathered into
 * one interface for a single implementer. Most message operations name their target with a
 * ChannelChatEntity plus a message id string. Others, such as retry, cancel, hide and remove, take
 * the id alone. The interface sets no call order, and several parameters are nullable, so
 * implementers must accept null input.
 */
package app.chat.action2

import com.dordavel.channel.desk.android.model.deep_link.Link
import com.dordavel.channel.desk.android.model.deep_link.SttLink
import com.dordavel.channel.desk.android.model.deep_link.VoiceMailMessageLink

import io.channel.plugin.android.view.alf.bottomsheet.AlfThreadBottomSheetOpeningData

import app.chat.messages.MessageAlfReferenceContentItem

import app.billing.BillStatus

import io.channel.desk.android.domain.entity.ChannelChatEntity
import io.channel.desk.android.domain.enumerate.MeetType
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.MessageMeet
import io.channel.desk.android.domain.model.MessageMeetState
import io.channel.desk.android.domain.model.Reaction
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.Trigger
import io.channel.desk.android.domain.model.MessageEmail
import io.channel.desk.android.domain.model.alias.Emoji

import log.content.ChatMessageItem
import log.content.SendingMessageItem

interface MessageActionHandler {
    fun onActionButtonClick(action: Action, trigger: Trigger, buttonTitle: String)
    /**
     * plainText is nullable, so an implementation must decide what to copy when no text is given.
     */
    fun copyText(chat: ChannelChatEntity, messageId: String, plainText: String?)
    fun openImage(imageId: String)
    fun deleteMessage(chat: ChannelChatEntity, messageId: String)
    /**
     * openLink and shareLink carry the chat and message id with the url, unlike openUrl, which
     * takes only the url.
     */
    fun openLink(chat: ChannelChatEntity, messageId: String, url: String)
    fun shareLink(chat: ChannelChatEntity, messageId: String, url: String)
    fun openVoiceMail(voiceMailMessageLink: VoiceMailMessageLink)
    fun markMessageRead(chat: ChannelChatEntity, messageId: String)
    fun retryMessage(messageId: String)
    fun cancelMessage(messageId: String)
    fun resendMessage(chat: ChannelChatEntity, messageId: String)
    /**
     * downloadFile is addressed by url, while downloadAttachment is addressed by chat and message
     * id.
     */
    fun downloadFile(url: String, file: RemoteAttachment)
    fun downloadAttachment(chat: ChannelChatEntity, messageId: String, file: RemoteAttachment)
    fun playVideo(video: RemoteAttachment)
    fun sendEmail(email: String)
    fun pinMessage(chat: ChannelChatEntity, messageId: String)
    fun showAlfThreadBottomSheet(alfThreadBottomSheetOpeningData: AlfThreadBottomSheetOpeningData)
    fun hideMessage(messageId: String)
    fun showMessageOptions(item: ChatMessageItem)
    fun showChatMenu(item: MessageAlfReferenceContentItem)
    fun showItemBottomSheet(item: SendingMessageItem)
    fun removeMessage(messageId: String)
    fun showReactionUsers(reactions: List<Reaction>, emoji: Emoji)
    fun addReaction(chat: ChannelChatEntity, messageId: String, emoji: Emoji)
    fun removeReaction(chat: ChannelChatEntity, messageId: String, emoji: Emoji)
    fun openPersonProfile(personType: PersonType, personId: String)
    fun openUrl(url: String)
    fun openTeam(teamId: String)
    /**
     * Accepts only the TrialPeriod case of BillStatus, so no other billing state can be passed
     * here.
     */
    fun applyFreePaidState(freePaidState: BillStatus.TrialPeriod)
    fun openMeetDetail(messageMeet: MessageMeet)
    fun hideItem(item: ChatMessageItem)
    fun openItemDetail(item: ChatMessageItem)
    fun openMeet(meetType: MeetType, sttLink: SttLink)
    fun updateMeetState(meetState: MessageMeetState)
    fun openDeepLink(link: Link)
    fun translateMessage(messageId: String, language: String?)
    fun dismiss()
    fun replyEmail(email: MessageEmail, messageId: String)
}
