/*
 * ChannelPushBase subclass base adding a group type, defaulting to Group, and a subtitle.
 */
package app.activity.base

import io.channel.desk.android.domain.enumerate.ChatType

abstract class ChatTypeActivity : ChannelPushBase() {
    var groupType: ChatType = ChatType.Group
    var subtitle: String = ""
}
