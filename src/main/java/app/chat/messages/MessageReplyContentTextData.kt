/*
 * Holds a reply's root message id and the text shown for that message.
 */
package app.chat.messages

data class MessageReplyContentTextData(override val rootMessageId: String, val rootMessageText: String) :
    RootMessageInfo
