/*
 * Generic PushBusFragment base that adds a chat type, defaulting to Group, and a title.
 */
package app.activity.base

import io.channel.desk.android.domain.enumerate.ChatType
import m8.a_2

abstract class ChatTypeBaseActivity<T : a_2> : PushBusFragment<T>() {
    var chatType: ChatType = ChatType.Group
    var title: String = ""
}
