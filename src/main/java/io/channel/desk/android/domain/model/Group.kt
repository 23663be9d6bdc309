/*
 * Models a group chat as a serializable Chat: the constructor supplies the shared Chat fields, and
 * the overrides tie the chat identity and type to this group. Scope records how widely the group
 * is open.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Group(
    override var id: String,
    override var channelId: String,
    override var updatedAt: Long? = null,
    override var description: String? = null,
    override var managerIds: List<String> = emptyList(),
    var title: String? = null,
    var scope: Scope = Scope._Unknown,
    var icon: String? = null,
    override val liveMeetId: String? = null,
) : Chat {

    /**
     * The chat key always equals the group id, so a chat and a group share one identifier.
     */
    override val chatId: String
        get() = id

    override val chatType: ChatType
        get() = ChatType.Group

    @Serializable
    enum class Scope {
        @SerialName("all")
        All,

        @SerialName("private")
        Private,

        @SerialName("public")
        Public,

        /**
         * Has no SerialName; it is the scope a Group gets when none is given.
         */
        _Unknown
    }
}
