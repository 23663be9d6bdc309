/*
 * Generic PushBusFragment base that adds a chat type, defaulting to Group, and a title.
 */
package app.activity.base

import io.channel.desk.android.domain.enumerate.ChatType
import androidx.viewbinding.ViewBinding

abstract class ChatTypeBaseActivity<T : ViewBinding> : PushBusFragment<T>() {
    var chatType: ChatType = ChatType.Group

    /**
     * The chat the screen is about: what the screen's launch-data reader sets, else the "chatId"
     * extra that its launcher puts beside chatType.
     */
    var chatId: String = ""
        get() = field.ifEmpty { intent.getStringExtra("chatId").orEmpty() }
    /** Named apart from Activity's own (final) getTitle, which a Java subclass would otherwise override. */
    @get:JvmName("getChatTitle")
    @set:JvmName("setChatTitle")
    var title: String = ""
}
