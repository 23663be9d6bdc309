/*
 * View callbacks for receiving an updated user chat or refreshing its state.
 */
package chat.actions

import base.BaseView2 as BaseView
import io.channel.desk.android.domain.model.UserChat

interface ChatStateListener : BaseView {
    fun updateUserChat(userChat: UserChat)
    fun refresh()
}
