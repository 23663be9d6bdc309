/*
 * Chooses how a call history avatar is drawn: from an image URL, from emoji initials with a group
 * scope, or from a manager count.
 */
package app.callhistory.component

import io.channel.desk.android.domain.model.Group

sealed interface CallHistoryProfileType {
    class ImageProfile(val avatarUrl: String?) : CallHistoryProfileType
    class EmojiProfile(val initials: String?, val scope: Group.Scope) : CallHistoryProfileType
    class CountProfile(val managersCount: Int) : CallHistoryProfileType
}
