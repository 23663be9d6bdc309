/*
 * The thread row under a message: the thread id, the managers who replied (ids, and their avatars
 * as they load, index by index, at most five), the reply count and when the last reply came.
 */
package app.chat.messages

data class MessageThreadContentData(
    val id: String,
    val repliedManagerIds: List<String>,
    val repliedManagerAvatars: List<String?>,
    val replyCount: Int,
    val lastRepliedAt: Long? = null,
)
