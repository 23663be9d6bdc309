/*
 * Builds the long-press action menu for a chat message target: an icon-button dialog whose header
 * may show an emoji reaction bar and whose body lists items chosen by the kind of target. URL,
 * file and attachment targets get a fixed set of items. An item target gets items gated by the
 * message's flags, the current manager id and canThreadConversation. The dialog itself handles
 * only clipboard copies with their toasts, browser intents and sharing. Every other action is
 * forwarded to a caller callback, and emoji picks go through EmojiSelectCallback so that a
 * reaction also dismisses the dialog.
 */
package app.messages.dialog

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.chat.messages.Translation
import app.dialog2.IconButtonDialog
import app.icons.Bookmark
import app.icons.BookmarkOff
import app.icons.Comment
import app.icons.Copy
import app.icons.Download
import app.icons.Edit
import app.icons.getInfoIcon
import app.icons.Link
import app.icons.LinkCopy
import app.icons.openInNew
import app.icons.Reply
import app.icons.sendIcon
import app.icons.Share
import app.icons.TextSelect
import app.icons.Translate
import app.icons.getTrashIcon
import app.ui.text.Strings
import app.ui.text.text
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.util2.ActivityUtils
import app.util2.Clipboard
import app.util2.ComposeActivity
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.MessageViewType
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.alias.Emoji
import io.channel.desk.android.domain.model.ir.visitor.plainText
import log.content.ChatMessageItem

@Composable
fun MessageActionDialog(
    onDismissRequest: () -> Unit,
    action: MessageTarget,
    canThreadConversation: Boolean,
    managerId: String,
    onEmojiClick: (Emoji) -> Unit,
    onSelectEmoji: () -> Unit,
    onCopySelectedTextClick: (ChatMessageItem) -> Unit,
    onThreadClick: (ChatType, String, String) -> Unit,
    onAddSavedMessage: (ChatType, String, String) -> Unit,
    onDeleteSavedMessage: (ChatType, String, String) -> Unit,
    onMessageLinkCopy: (ChatMessageItem) -> Unit,
    onDeleteMessage: (ChatMessageItem) -> Unit,
    onDownload: (RemoteAttachment) -> Unit,
    onDownloadAll: (List<RemoteAttachment>) -> Unit,
    onDeliverToCustomerClick: (ChatMessageItem) -> Unit,
    onEditMessage: (ChatMessageItem) -> Unit,
    onTranslateMessageClick: (ChatMessageItem) -> Unit,
    onRevertTranslationClick: (ChatMessageItem) -> Unit,
    onEmailReplyClick: (ChatMessageItem) -> Unit,
    onEmailDetailClick: (ChatMessageItem) -> Unit,
) {
    // The activity starts external intents and the share screen, while the context resolves
    // strings and shows toasts.
    val activity = ActivityUtils.currentActivity()
    val context = LocalContext.current

    IconButtonDialog(
        onDismissRequest,
        {
            // The header is empty unless showEmojiBar is set. Opening the full emoji picker calls
            // onSelectEmoji first and only then dismisses the dialog.
            if (action.showEmojiBar) {
                EmojiReactionBar(EmojiSelectCallback(onEmojiClick, onDismissRequest)) {
                    onSelectEmoji()
                    onDismissRequest()
                }
            }
        },
    ) {
        when (action) {
            is MessageTarget.UrlTarget -> {
                addItem(BezierIcons.LinkCopy.imageVector, { Strings.chat.common.link.copy.text() }) {
                    // Clipboard.copy reports success as a Boolean, so the success toast appears
                    // only when it returns true and an error toast appears otherwise.
                    if (Clipboard.copyTextFromApp(action.url)) {
                        Toast.showSuccess(context, Strings.toast.linkCopied.text(context))
                    } else {
                        Toast.showError(context)
                    }
                }
                addItem(
                    BezierIcons.openInNew.imageVector,
                    { Strings.chat.message.action.openInBrowser.text(context) },
                ) {
                    // runCatching swallows any exception from startActivity, such as when no app
                    // can view the URL, so the tap does nothing instead of crashing.
                    runCatching {
                        activity.startActivity(
                            Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse(action.url))
                        )
                    }
                }
            }

            is MessageTarget.FileTarget -> {
                addItem(BezierIcons.Share.imageVector, { Strings.chat.message.action.share.text() }) {
                    runCatching {
                        // Shares the file URL through the compose screen, and any failure to build
                        // or start it is swallowed.
                        ComposeActivity.builder(activity, action.url).start()
                    }
                }
                addItem(
                    BezierIcons.openInNew.imageVector,
                    { Strings.chat.message.action.openInBrowser.text(context) },
                ) {
                    runCatching {
                        activity.startActivity(
                            Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse(action.url))
                        )
                    }
                }
                // Copies the same URL as the link-copy item for URL targets, but with the Link
                // icon and the general copy label.
                addItem(BezierIcons.Link.imageVector, { Strings.general.copy.text() }) {
                    if (Clipboard.copyTextFromApp(action.url)) {
                        Toast.showSuccess(context, Strings.toast.linkCopied.text(context))
                    } else {
                        Toast.showError(context)
                    }
                }
            }

            is MessageTarget.AttachmentTarget -> {
                addItem(
                    BezierIcons.Download.imageVector,
                    { Strings.chat.message.action.download.text(context) },
                ) {
                    // An attachment target offers only this single download, which is passed
                    // straight to the caller.
                    onDownload(action.attachment)
                }
            }

            is MessageTarget.ItemTarget -> {
                val m = action.message
                // Email actions appear only for external email messages. Reply additionally needs
                // canThreadConversation, while the detail item is offered for every such email.
                if (m.isEmail && !m.isInternal) {
                    if (canThreadConversation) {
                        addItem(BezierIcons.Reply.imageVector, { Strings.chat.message.action.emailReply.text() }) {
                            onEmailReplyClick(m)
                        }
                    }
                    // 상세
                    addItem(BezierIcons.getInfoIcon().imageVector, { Strings.chat.message.action.emailDetail.text() }) {
                        onEmailDetailClick(m)
                    }
                }
                // isWroteByMe needs both a matching id and the Manager type, so a bot or user
                // whose id happens to equal managerId does not count as the current manager.
                val isManagerOrBotPerson =
                    m.personType == PersonType.Manager || m.personType == PersonType.Bot
                val isUserPerson = m.personType == PersonType.User
                val isWroteByMe =
                    m.personId == managerId && m.personType == PersonType.Manager
                // 텍스트 복사
                if (m.hasText) {
                    addItem(BezierIcons.Copy.imageVector, { Strings.chat.message.action.copyText.text() }) {
                        // Copies the translated content when a translation is present, otherwise
                        // the original content. If content is null, text is null and the toast
                        // follows whatever Clipboard.copy returns.
                        val translation = m.translation
                        val text = if (translation is Translation.Translated) {
                            translation.content.plainText('-')
                        } else {
                            m.content?.let { it.plainText('-') }
                        }
                        if (Clipboard.copyTextFromApp(text)) {
                            Toast.showSuccess(context, Strings.clipboard.textCopied.text(context))
                        } else {
                            Toast.showError(context)
                        }
                    }
                    // 텍스트 선택 모드로 설정하기
                    addItem(BezierIcons.TextSelect.imageVector, { Strings.chat.message.action.selectText.text() }) {
                        onCopySelectedTextClick(action.message)
                    }
                }

                // Delivering to the customer is offered only for internal notes that are
                // deliverable, and only where threaded conversation is allowed.
                if (m.isInternal && m.isDeliverable && canThreadConversation) {
                    addItem(BezierIcons.sendIcon.imageVector, { Strings.deliverToCustomer.text() }) {
                        onDeliverToCustomerClick(m)
                    }
                }

                // Thread replies are offered only in team chats and only on stream messages or
                // thread roots, so a message already shown inside a thread gets no such item.
                if (m.chatType.isTeamChat() &&
                    m.viewType in arrayOf(MessageViewType.Stream, MessageViewType.ThreadRoot)
                ) {
                    addItem(BezierIcons.Comment.imageVector, { Strings.chat.message.action.replyInThread.text() }) {
                        onThreadClick(m.chatType, m.chatId, m.messageId)
                    }
                }
                // The divider depends only on hasText. A textless message therefore gets no
                // separator even when deliver or thread items were added above.
                if (m.hasText) {
                    addDivider()
                }
                // Editing is limited to the current manager's own messages, and never for system
                // or removed messages.
                if (isWroteByMe && !m.isSystem && !m.removed) {
                    addItem(BezierIcons.Edit.imageVector, { Strings.messageEdit.menu.edit.title.text() }) {
                        onEditMessage(m)
                    }
                }
                // The check uses the target's chatType, while the callbacks receive the message's
                // own chatType and ids. The unsave item is tinted with the accent color.
                if (action.chatType != ChatType.UserChat) {
                    if (!m.isSaved) {
                        addItem(BezierIcons.Bookmark.imageVector, { Strings.chat.message.action.save.text() }) {
                            onAddSavedMessage(m.chatType, m.chatId, m.messageId)
                        }
                    } else {
                        addItem(
                            BezierIcons.BookmarkOff.imageVector,
                            { Strings.chat.message.action.unsave.text() },
                            { BezierTheme.colors.accent },
                        ) {
                            onDeleteSavedMessage(m.chatType, m.chatId, m.messageId)
                        }
                    }
                }

                // A null translation offers Translate, and a Translated one offers Show original.
                // Any other translation state offers neither item.
                if (m.translation == null) {
                    addItem(BezierIcons.Translate.imageVector, { Strings.chat.message.action.translate.text() }) {
                        onTranslateMessageClick(m)
                    }
                }

                if (m.translation is Translation.Translated) {
                    addItem(
                        BezierIcons.Translate.imageVector,
                        { Strings.chat.message.translation.showOriginal.text() },
                    ) {
                        onRevertTranslationClick(m)
                    }
                }

                // The message-link item is added for every item target, and the caller builds the
                // link.
                addItem(BezierIcons.Link.imageVector, { Strings.chat.message.action.copyMessageLink.text() }) {
                    onMessageLinkCopy(m)
                }

                val files = m.files
                // Bulk download needs at least two files, so a message with zero or one file gets
                // no such item.
                if (files != null && files.size >= 2) {
                    addItem(BezierIcons.Download.imageVector, { Strings.chat.message.action.downloadAll.text() }) {
                        onDownloadAll(files)
                    }
                }

                // Link-copy appears only when the message has a link preview that carries a URL.
                m.linkPreview?.url?.let { url ->
                    addItem(BezierIcons.LinkCopy.imageVector, { Strings.chat.common.link.copy.text() }) {
                        if (Clipboard.copyTextFromApp(url)) {
                            Toast.showSuccess(context, Strings.toast.linkCopied.text(context))
                        } else {
                            Toast.showError(context)
                        }
                    }
                }

                // Because && binds tighter than ||, this reads as (manager or bot and (mine or
                // canDeleteOthers)) or user, and the whole condition also requires a non-system
                // message. For example, a customer's message is always deletable, while another
                // manager's message needs canDeleteOthers.
                if ((isManagerOrBotPerson && (isWroteByMe || action.canDeleteOthers) || isUserPerson) && !m.isSystem) {
                    addItem(
                        BezierIcons.getTrashIcon().imageVector,
                        { Strings.chat.message.action.delete.text() },
                        { BezierTheme.colors.critical },
                        { BezierTheme.colors.critical },
                    ) {
                        onDeleteMessage(m)
                    }
                }
            }
        }
    }
}
