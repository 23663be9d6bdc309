/*
 * Renders the body of one chat message as a vertical stack of optional sections and routes every
 * tap inside them to a MessageActionHandler. MessageContent first picks one of three branches: a
 * removed-message notice, the standard section list for non-custom writing types, or a custom
 * payload. It then always appends reactions, the thread summary and the form when they are
 * present. Most sections show only when their data is non-null and their ChatElementKind is absent
 * from blockedContent. The local helper functions turn UI callbacks into handler calls, and those
 * that need a message id do nothing unless the item is a ChatMessageItem2 with a non-null
 * messageId.
 */
package app.chat.messages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.mapping.chatTypeKey
import app.billing.BillStatus
import app.chat.action2.MessageActionHandler
import log.content.ChatMessage
import log.content.ChatMessageItem as ChatMessageItem2
import audio.message.IvrAudioMessageContentItem
import app.chat.kind.ChatElementKind
import app.chat.state.AlfThread
import app.chat.state4.MaskingSchemaState
import app.extensions.isGreaterThan
import app.extensions.nullIfEmpty
import app.messages.container.MessageCellFeature
import app.ui.text.Strings
import app.ui.text.translate
import app.ui.theme.BezierTheme as Theme
import com.dordavel.channel.desk.android.model.api.recordingUrl
import com.dordavel.channel.desk.android.model.api.remoteAttachmentUrl
import com.dordavel.channel.desk.android.model.deep_link.StreamChatLink
import com.dordavel.channel.desk.android.model.deep_link.SttLink
import com.dordavel.channel.desk.android.model.deep_link.ThreadLink
import com.dordavel.channel.desk.android.model.deep_link.VoiceMailMessageLink
import com.dordavel.channel.desk.android.util.mixpanel.CallLogButtonClick
import com.dordavel.channel.desk.android.util.mixpanel.CallLogReplay
import com.dordavel.channel.desk.android.util.mixpanel.logMixpanel
import io.channel.desk.android.domain.entity.ChannelChatEntity
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetType
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.enumerate.WritingType
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.EmailDirection
import io.channel.desk.android.domain.model.MessageMeet
import io.channel.desk.android.domain.model.MessageMeetState
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.Trigger
import io.channel.desk.android.domain.model.UserPhoneNumberType
import io.channel.desk.android.domain.model.form.CallForm
import io.channel.desk.android.domain.model.ir.visitor.plainText
import kotlinx.collections.immutable.ImmutableList

/**
 * Shared spacing and media size limits, kept public so other message cells can use them.
 */
val smallSpacing = 4.dp
val mediumSpacing = 6.dp
val mediaMaxWidth = 150.dp
/**
 * Evaluates to 458.dp, which is three 150.dp heights plus two 4.dp gaps, the same 4.dp as
 * smallSpacing.
 */
val mediaMaxHeight = 150.dp * 3 + 4.dp * 2

/**
 * Composes the content of a single message. blockedContent hides whole sections by kind, while
 * blockedFeatures is only passed on to the meet clip. All user interaction leaves through
 * actionHandler, and the reaction callbacks call it directly.
 */
@Composable
fun MessageContent(
    item: ChatMessage,
    alfThread: AlfThread?,
    myManagerId: String,
    maskingSchemaState: MaskingSchemaState,
    modifier: Modifier = Modifier,
    blockedContent: ImmutableList<ChatElementKind>,
    blockedFeatures: ImmutableList<MessageCellFeature>,
    actionHandler: MessageActionHandler,
) {
    // Keyed on item, so the chat reference is rebuilt only when a different message object is
    // passed in. It is then shared by every handler call that needs the channel, chat type and
    // chat id.
    val instance = remember(item) { ChannelChatEntity.Instance(item.channelId, item.chatType, item.chatId) }

    // Returns true when the section kind is not in blockedContent. An empty list therefore shows
    // every section.
    val isNotBlocked: (ChatElementKind) -> Boolean = { kind ->
        !blockedContent.contains(kind)
    }

    // Only ChatMessageItem2 carries editedAt, so any other ChatMessage counts as unedited.
    val isEdited = (item as? ChatMessageItem2)?.editedAt != null

    // Opens the thread of a reply. The root id comes from the root message info and the current
    // message id comes from the item. It does nothing when no message id exists.
    fun openThread(item: ChatMessage, actionHandler: MessageActionHandler, thread: RootMessageInfo) {
        val item = item as? ChatMessageItem2
        val messageId = item?.messageId ?: return
        actionHandler.openDeepLink(ThreadLink(item.channelId, item.chatType, item.chatId, thread.rootMessageId, messageId))
    }

    fun onManagerClick(actionHandler: MessageActionHandler, managerId: String) {
        actionHandler.openPersonProfile(PersonType.Manager, managerId)
    }

    fun onTeamClick(actionHandler: MessageActionHandler, teamId: String) {
        actionHandler.openTeam(teamId)
    }

    fun onEmailClick(actionHandler: MessageActionHandler, email: String) {
        actionHandler.sendEmail(email)
    }

    fun onUrlClick(actionHandler: MessageActionHandler, url: String) {
        actionHandler.openUrl(url)
    }

    // Shares a link found inside the message text, scoped to this chat and message. It is skipped
    // when there is no message id.
    fun onMessageUrlClick(item: ChatMessage, actionHandler: MessageActionHandler, instance: ChannelChatEntity.Instance, url: String) {
        val item = item as? ChatMessageItem2
        val messageId = item?.messageId ?: return
        actionHandler.shareLink(instance, messageId, url)
    }

    // A link preview selection opens the chat menu for that preview.
    fun onSelectionChange(actionHandler: MessageActionHandler, it: MessageAlfReferenceContentItem) {
        actionHandler.showChatMenu(it)
    }

    // The hard cast is reached only from the link preview section, which composes only when item
    // is ChatMessageItem2. The handler receives the message id to hide.
    fun onRetryMessage(actionHandler: MessageActionHandler, item: ChatMessage) {
        actionHandler.hideMessage((item as ChatMessageItem2).messageId)
    }

    // Resolves the button label by matching the clicked action against the button list. The first
    // match wins, and an unmatched action gives an empty name. Items without a message id report
    // an empty id in the trigger rather than aborting.
    fun onButtonActionClick(buttons: List<Button>, actionHandler: MessageActionHandler, item: ChatMessage, action: Action) {
        val actionButton = buttons.firstOrNull { it.action == action }
        val name = actionButton?.title ?: ""

        val itemId = (item as? ChatMessageItem2)?.messageId ?: ""

        actionHandler.onActionButtonClick(
            action,
            Trigger.Message(Trigger.Attribute.Message(itemId)),
            name
        )
    }

    // Used for long clicks on action buttons. Only Action.Web actions open a link, and every other
    // action type is ignored.
    fun onWebActionClick(item: ChatMessage, actionHandler: MessageActionHandler, instance: ChannelChatEntity.Instance, action: Action) {
        val item = item as? ChatMessageItem2
        val messageId = item?.messageId ?: return
        if (action is Action.Web) {
            actionHandler.openLink(instance, messageId, action.attributes.url)
        }
    }

    fun onImageClick(item: ChatMessage, actionHandler: MessageActionHandler) {
        // Picks the first image among the attachments. If there are no files or no images, the
        // click is a no-op.
        val file = item.files
            ?.filter { it.isImage }
            ?.firstOrNull()
            ?: return
        actionHandler.openImage(file.id)
    }

    fun onAttachmentClick(actionHandler: MessageActionHandler, it: RemoteAttachment) {
        actionHandler.playVideo(it)
    }

    fun onAttachmentOpen(actionHandler: MessageActionHandler, clickedImage: RemoteAttachment) {
        actionHandler.openImage(clickedImage.id)
    }

    // Despite the share callback name, this asks the handler to download the file from its remote
    // attachment URL.
    fun onAttachmentShare(actionHandler: MessageActionHandler, it: RemoteAttachment) {
        actionHandler.downloadFile(
            url = it.remoteAttachmentUrl,
            file = it
        )
    }

    // Unlike onAttachmentShare, this goes through the chat-scoped download and needs a message id.
    fun onAttachmentPreview(item: ChatMessage, actionHandler: MessageActionHandler, instance: ChannelChatEntity.Instance, it: RemoteAttachment) {
        val item = item as? ChatMessageItem2
        val messageId = item?.messageId ?: return
        actionHandler.downloadAttachment(instance, messageId, it)
    }

    fun onMeetClick(actionHandler: MessageActionHandler, it: MessageMeet) {
        actionHandler.openMeetDetail(it)
    }

    fun onVoiceMailClick(item: ChatMessage, actionHandler: MessageActionHandler) {
        val item = item as? ChatMessageItem2
        val messageId = item?.messageId ?: return
        // The voice mail is its own root, and messageId is left null, so the link is built only
        // from the chat coordinates and the message id.
        actionHandler.openVoiceMail(
            VoiceMailMessageLink(
            channelId = item.channelId,
            chatType = item.chatType,
            chatId = item.chatId,
            rootMessageId = messageId,
            messageId = null,
        ))
    }

    fun onMeetTypeClick(item: ChatMessage, actionHandler: MessageActionHandler, instance: ChannelChatEntity.Instance, meet: MessageMeet, meetType: MeetType) {
        val item = item as? ChatMessageItem2
        val messageId = item?.messageId ?: return
        // Opening the meet always happens first. The analytics event follows only for call meet
        // types, for example a click on a non-call type opens it but logs nothing.
        actionHandler.openMeet(
            meetType,
            SttLink(
                channelId = item.channelId,
                chatType = item.chatType,
                chatId = item.chatId,
                rootMessageId = messageId,
                messageId = null,
            ),
        )
        if (meetType.isCall()) {
            // The analytics chat type falls back to "_Unknown" when the chat type has no mapping.
            val chatType = chatTypeKey(instance.chatType) ?: "_Unknown"
            logMixpanel(CallLogButtonClick(chatType, instance.chatId, meet.id))
        }
    }

    fun onMeetStateClick(actionHandler: MessageActionHandler, meetState: MessageMeetState) {
        actionHandler.updateMeetState(meetState)
    }

    // Replay only records an analytics event. Playback itself is not routed through actionHandler.
    fun onMeetReplayClick(instance: ChannelChatEntity.Instance, meet: MessageMeet) {
        val chatType = chatTypeKey(instance.chatType) ?: "_Unknown"
        logMixpanel(CallLogReplay(chatType, instance.chatId, meet.id))
    }

    fun onMetaAttachmentClick(actionHandler: MessageActionHandler, url: String, meta: RemoteAttachment) {
        actionHandler.downloadFile(url, meta)
    }

    fun onEmailReply(item: ChatMessage, actionHandler: MessageActionHandler, instance: ChannelChatEntity.Instance) {
        val item = item as? ChatMessageItem2
        val messageId = item?.messageId ?: return
        actionHandler.deleteMessage(instance, messageId)
    }

    // Forwarding also passes the item's key along with the message id.
    fun onEmailForward(item: ChatMessage, actionHandler : MessageActionHandler, instance: ChannelChatEntity.Instance) {
        val item = item as? ChatMessageItem2
        val messageId = item?.messageId ?: return
        actionHandler.copyText(instance, messageId, item.key)
    }

    fun onStreamChatClick(item: ChatMessage, actionHandler: MessageActionHandler) {
        val item = item as? ChatMessageItem2
        val messageId = item?.messageId ?: return
        actionHandler.openDeepLink(
            StreamChatLink(
                channelId = item.channelId,
                chatType = item.chatType,
                chatId = item.chatId,
                messageId = messageId,
            )
        )
    }

    fun onEmojiPick(actionHandler: MessageActionHandler, instance: ChannelChatEntity.Instance, messageId: String) {
        actionHandler.resendMessage(instance, messageId)
    }

    // Opens the thread rooted at this message, so the message id goes in the root position and the
    // second id is null.
    fun onThreadClick(item: ChatMessage, actionHandler: MessageActionHandler) {
        val item = item as? ChatMessageItem2
        val messageId = item?.messageId ?: return
        actionHandler.openDeepLink(
            ThreadLink(
                item.channelId,
                item.chatType,
                item.chatId,
                messageId,
                null,
            )
        )
    }

    // Submitting a form changes billing state only during a trial period. Every other BillStatus
    // leaves the submit without a handler call.
    fun onFormSubmit(item: ChatMessage, actionHandler: MessageActionHandler) {
        (item.content as? BillStatus.TrialPeriod)?.let {
            actionHandler.applyFreePaidState(it)
        }
    }

    fun onFormDismiss(actionHandler: MessageActionHandler) {
        actionHandler.dismiss()
    }

    // spacedBy puts 6.dp between every composed child, including explicit Spacers, so skipped
    // sections leave no gaps.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // 1. Removed message
        if (item.removed) {
            // Checks run in order: removal of a user message by a manager wins, then removal by
            // someone other than the writer, then removal by the writer.
            val text = when {
                item.removedUserMessageByManager ->
                    Strings.chat.message.removed.byManager.translate()

                item.removedByNonWriter ->
                    Strings.common.removedMessage.byNonWriter.translate()

                else ->
                    Strings.common.removedMessage.byWriter.translate()
            }
            Text(
                text,
                color = Theme.colors.secondary,
                fontSize = 16.sp
            )
        }
        // 2. Non-custom writing type
        else if (item.writingType != WritingType.Custom) {
            // 2-1. Broadcasted message
            if (isNotBlocked(ChatElementKind.Broadcasted) && item.isDeleted) {
                // The broadcast marker is tied to item.isDeleted rather than item.removed, and
                // tapping it opens the linked stream chat.
                MessageBroadcastContentItem(onClick = { onStreamChatClick(item, actionHandler) })
            }
            // 2-2. Reply to root message
            val rootMessage = item.attachmentData
            // Shows a quote of the root message, and tapping it opens that thread at this message.
            if (isNotBlocked(ChatElementKind.RootMessage) && rootMessage != null)
                MessageReplyContent(rootMessage) { openThread(item, actionHandler, rootMessage) }
            // 2-3. Email
            if (isNotBlocked(ChatElementKind.Email) && item.isReadOnly && !item.isPrivate) {
                // The address header appears only for non-private email messages that actually
                // carry email data.
                item.email?.let { email ->
                    MessageEmailAddressItem(email)
                }
            }
            // 2-4. Description
            val description = item.description
            // Description, block content and the system label are mutually exclusive, with
            // description taking priority and the system label used last.
            if (description != null) {
                MessageClickedSupportBotTextContentItem( text = description)
            } else if (item.irNode != null) {
                // 2-5. Block Content
                item.irNode?.let { irNode ->
                    if (item.meet == null && item.form !is CallForm && item.ivr?.audioFile == null) {
                        MessageBlockContentItem(
                            node = irNode,
                            managerId = myManagerId,
                            translation = item.preview,
                            showLabel = isEdited,
                            onManagerClick = { managerId -> onManagerClick(actionHandler, managerId) },
                            onTeamClick = { teamId -> onTeamClick(actionHandler, teamId) },
                            onEmailClick = { email -> onEmailClick(actionHandler, email) },
                            onUrlClick = { url -> onUrlClick(actionHandler, url) },
                            onUrlLongClick = { url -> onMessageUrlClick(item, actionHandler, instance, url) },
                        )
                    }
                }
            } else if (item.isSystem && item.irNode == null && alfThread != null) {
                val msg = item as? ChatMessageItem2
                // The label is looked up by message id and becomes an empty string when the id or
                // the label is missing.
                val labelStr = msg?.messageId?.let { alfThread.getContent(it) } ?: ""
                Text(labelStr, color = Theme.colors.primary, style = getTextStyle())
            }
            // 2-6. Link previews
            val linkPreviews = item.flow
            // The Spacer is a child of the spaced Column, so the total gap before the preview is 6
            // + 6 + 6 = 18.dp when a section precedes it.
            if (item is ChatMessageItem2 && linkPreviews != null) {
                Spacer(Modifier.height(6.dp))
                MessageAlfReferenceContents(
                    item.alfReferenceExpanded,
                    linkPreviews,
                    { onSelectionChange(actionHandler, it) },
                    { onRetryMessage(actionHandler, item) }
                )
            }
            // 2-7. Action Buttons
            item.buttons?.nullIfEmpty()?.let { buttons ->
                if (isNotBlocked(ChatElementKind.Button)) {
                    // A tap runs the matched button action with a message trigger, while a long
                    // press only acts on web actions.
                    MessageActionButtonsContentItem(
                        buttons,
                        action = { action -> onButtonActionClick(buttons, actionHandler, item, action) },
                        secondaryAction = { action -> onWebActionClick(item, actionHandler, instance, action) }
                    )
                }
            }
            // 2-8. Web Page
            val webPage = item.info
            // A tap on the web page's link opens the URL through the handler.
            if (webPage != null && isNotBlocked(ChatElementKind.WebPage)) {
                MessageWebPageContentItem(
                    data = webPage,
                    onUrlClick = { url -> onUrlClick(actionHandler, url) }
                )
            }
            // 2-9. Attachments
            item.files?.nullIfEmpty()?.let { files ->
                MessageAttachmentContent(
                    files,
                    onAttachmentClick = { onAttachmentClick(actionHandler, it) },
                    onImageClick = { onAttachmentOpen(actionHandler, it) },
                    onFileClick = { onAttachmentShare(actionHandler, it) },
                    onRetry = { onAttachmentPreview(item, actionHandler, instance, it) }
                )
            }
            // 2-10. MessageMeet clip
            val meet = item.meet
            // The meet clip needs both meet data and an unblocked MeetClip kind.
            if (meet != null && isNotBlocked(ChatElementKind.MeetClip)) {

                // masking logic
                val isMasked: Boolean = remember(maskingSchemaState, meet.call?.userPhoneNumberType) {
                    // Masking applies only when a schema exists and the call has a phone number
                    // type. For example, with an existing schema and a landline call, the result
                    // is isLandlineNumberMasked(). The value is recomputed when maskingSchemaState
                    // or the call's phone number type changes.
                    when (maskingSchemaState) {
                        MaskingSchemaState.NotExist -> false
                        is MaskingSchemaState.Exist -> {
                            when (meet.call?.userPhoneNumberType) {
                                null -> false // no phone info → don't mask
                                UserPhoneNumberType.MobileNumber -> maskingSchemaState.isMobileNumberMasked()
                                UserPhoneNumberType.LandlineNumber -> maskingSchemaState.isLandlineNumberMasked()
                            }
                        }
                    }
                }

                MessageMeetClipContent(
                    meet = meet,
                    isPaidStatus = item.content is BillStatus.Paid,
                    isMasked = isMasked,
                    blockedFeatures = blockedFeatures,
                    onMeetClick = { onMeetClick(actionHandler, it) },
                    onVoiceMailClick = { onVoiceMailClick(item, actionHandler) },
                    onTypeClick = { meetType -> onMeetTypeClick(item, actionHandler, instance, meet, meetType) },
                    onStateClick = { onMeetStateClick(actionHandler, it) },
                    onReplay = { onMeetReplayClick(instance, meet) },
                    onAttachmentDownload = { url, meta -> onMetaAttachmentClick(actionHandler, url, meta) }
                )
            }
            // 2-11. IVR Audio Message
            item.ivr?.audioFile?.let { audioFile ->
                if (item is ChatMessageItem2) {
                    // The audio player uses the message id as its file id. It is composed only for
                    // ChatMessageItem2, because other ChatMessage types have no messageId.
                    IvrAudioMessageContentItem(
                        id = item.messageId,
                        audioUrl = audioFile.recordingUrl
                    )
                }
            }
            // 2-12. Email Actions
            item.email?.let { email ->
                if (isNotBlocked(ChatElementKind.Email) && !item.isPrivate) {
                    MessageEmailActionsItem(
                        email,
                        canResendEmail = email.direction == EmailDirection.Inbound,
                        onEmailClipClick = { onEmailReply(item, actionHandler, instance) },
                        onEmailHistoryClick = { onEmailForward(item, actionHandler, instance) }
                    )
                }
            }
            // 2-13. Edited label
            if (isEdited && item.irNode == null) {
                Text(
                    "(" + Strings.chat.message.edited.translate() + ")",
                    color = Theme.colors.secondary,
                    fontSize = 12.sp
                )
            }
        } else {
            // 3. Custom payload
            MessageCustomPayloadContentItem(
                title = item.irNode?.plainText(bulletChar = '-'),
                attachments = item.files,
                onClick = { onImageClick(item, actionHandler) }
            )
        }
        // 4. Reactions
        item.reactions?.let { reactions ->
            if (isNotBlocked(ChatElementKind.Reaction)) {
                // Reactions need a message id for the add, remove and picker calls, so they are
                // hidden for items without one.
                val messageId = (item as? ChatMessageItem2)?.messageId
                if (messageId != null) {
                    // A tap adds the emoji, or removes it when the user already reacted with it. The
                    // add button opens the picker, and a long press lists who reacted with that emoji.
                    MessageReactionsContentItem(
                        reactions = reactions,
                        userId = myManagerId,
                        onAddReaction = { emoji ->
                            actionHandler.addReaction(instance, messageId, emoji)
                        },
                        onRemoveReaction = { emoji ->
                            actionHandler.removeReaction(instance, messageId, emoji)
                        },
                        onAddClick = {
                            onEmojiPick(actionHandler, instance, messageId)
                        },
                        onLongClick = { emoji ->
                            actionHandler.showReactionUsers(reactions, emoji)
                        }
                    )
                }
            }
        }
        // 5. Thread
        item.settings
            ?.takeIf { isNotBlocked(ChatElementKind.Thread) && it.replyCount.isGreaterThan(0) }
            ?.let { thread ->
                renderMessageThread(data = thread, onClick = { onThreadClick(item, actionHandler) })
            }
        // 6. Form
        item.form?.let { form ->
            if (isNotBlocked(ChatElementKind.Form)) {
                // Forms are composed even for removed messages. isUserChat tells the form whether
                // the chat is a UserChat, and masking and bill status are passed through
                // unchanged.
                formContent(
                    form = form,
                    paidState = item.content ?: BillStatus.createBillStatusFor(null, false),
                    maskingSchemaState = maskingSchemaState,
                    isMaskingEnabled = item.chatType == ChatType.UserChat,
                    onClick = { onFormSubmit(item, actionHandler) },
                    onMaskingFormClick = { onFormDismiss(actionHandler) }
                )
            }
        }
    }
}
