/*
 * Callback that receives a changed UserChat, which may be null.
 */
package chat

import io.channel.desk.android.domain.model.UserChat

interface UserChatListener {
    fun onUserChatChanged(userChat: UserChat?)
}
