/*
 * Orders user chat entries for a list by a primary time key, then by chat id. The Bookmark filter
 * sorts on the bookmark key, and every other filter sorts on desk update time.
 */
package app.userchat.list

import app.util2.ChainedComparator

class UserChatComparator(
    private val sortOrder: String,
    private val userChatQuery: UserChatFilterType
) : Comparator<UserChatEntry> {
    override fun compare(o1: UserChatEntry, o2: UserChatEntry): Int {
        return ChainedComparator.of(o1, o2)
            .addComparator(this::compareUserChats)
            .addComparator(this::compareById)
            .compare()
    }

    /**
     * The bookmark keys compare as strings. A chat with no bookmark gets an empty key, which sorts
     * before any non-empty key when ascending.
     */
    private fun compareUserChats(u1: UserChatEntry, u2: UserChatEntry): Int {
        return if (userChatQuery == UserChatFilterType.Bookmark) {
            val firstBookmarkTime = u1.userChatItem.bookMark?.bookmarkKey ?: ""
            val secondBookmarkTime = u2.userChatItem.bookMark?.bookmarkKey ?: ""

            // Only the exact string "desc" reverses the order; any other sortOrder value sorts
            // ascending.
            if (sortOrder == "desc") {
                secondBookmarkTime.compareTo(firstBookmarkTime)
            } else {
                firstBookmarkTime.compareTo(secondBookmarkTime)
            }
        } else {
            // A null deskUpdatedAt counts as 0. For example, a chat with no update time comes
            // first ascending and last in desc.
            val firstTime = u1.userChatItem.userChat.deskUpdatedAt ?: 0L
            val secondTime = u2.userChatItem.userChat.deskUpdatedAt ?: 0L

            if (sortOrder == "desc") {
                secondTime.compareTo(firstTime)
            } else {
                firstTime.compareTo(secondTime)
            }
        }

    }

    /**
     * This tiebreaker gives a definite order when the primary keys are equal. Ids always ascend,
     * whatever the sortOrder.
     */
    private fun compareById(u1: UserChatEntry, u2: UserChatEntry): Int {
        return u1.userChatItem.userChat.id.compareTo(u2.userChatItem.userChat.id)
    }
}
