/*
 * Holds a reply's root message id, file name and file count.
 */
package app.chat.messages

data class MessageReplyContentFileData(override val rootMessageId: String, val filename: String, val fileCount: Int) :
    RootMessageInfo
