/*
 * The thread row under a message: the thread id, the managers who replied (ids, and their avatars
 * as they load, index by index, at most five) and the reply count.
 */
package app.chat.messages

data class MessageThreadContentData(
    val id: String,
    val repliedManagerIds: List<String>,
    val repliedManagerAvatars: List<String?>,
    val replyCount: Int,
)
