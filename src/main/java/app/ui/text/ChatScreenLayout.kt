/*
 * Gathers the chat screen's text: nested objects for collection, footer, header, stream and toast,
 * plus a mention-all text resource. Each default is a new object per instance.
 */
package app.ui.text

import app.res.ResourceIds

class ChatScreenLayout(
    val collection: ListLabels = ListLabels(),
    val footer: BroadcastOption = BroadcastOption(),
    val header: GroupJoinState = GroupJoinState(),
    val mentionAll: TextRes = TextRes(ResourceIds.chatScreenLayoutMentionAll),
    val stream: CommentActions = CommentActions(),
    val toast: ReadState = ReadState()
)
