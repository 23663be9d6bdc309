/*
 * Supplies the takeWhile condition for paging, which ignores the state argument and looks only at
 * the shared nextPage cursor.
 */
package app.userchat.list

import io.channel.desk.android.domain.enumerate.UserChatState
import kotlin.jvm.internal.Ref

class HasNextPageCheck(
    private val nextPage: Ref.ObjectRef<String?>
) {
    /**
     * Holds only while a cursor for a further page is set.
     */
    suspend fun invoke(state: UserChatState): Boolean = nextPage.element != null
}
