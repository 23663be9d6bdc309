/*
 * Lists the chat-list filter kinds and marks which ones have their own key and which are tracked.
 */
package app.userchat.list

enum class UserChatFilterType {
    All,
    Unassigned,
    Team,
    Queued,
    Following,
    Bookmark,
    Unread,
    Me,
    Assigned,
    Tag,
    Medium,
    OpenedCall,
    Alf,
    AlfV1,
    AlfV2,
    ;

    val key: String
        get() = when (this) {
            Unassigned -> "unassigned"
            Following -> "following"
            Bookmark -> "bookmark"
            Unread -> "unread"
            Queued -> "queued"
            else -> ""
        }

    val isTracked: Boolean
        get() = when (this) {
            Unread, Following, Bookmark, Queued -> true
            else -> false
        }
}
