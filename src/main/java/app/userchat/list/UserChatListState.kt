/*
 * Holds the filter, an optional list id and the title for one chat list.
 */
package app.userchat.list

data class UserChatListState(
    val userChatQuery: UserChatFilterType,
    val userChatListId: String?,
    val title: String
)
