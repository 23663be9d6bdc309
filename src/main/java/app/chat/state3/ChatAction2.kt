/*
 * Lists the actions that change chat meta state: adding chats with their managers, users and
 * online keys, toggling a person's online presence, and replacing a user chat, manager, user or
 * group.
 */
package app.chat.state3

import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserChat
import kotlinx.coroutines.CompletableDeferred

sealed interface ChatAction2 {
    /**
     * newOnlines holds PersonType and id pairs, the same key shape getPersonKeys returns.
     */
    data class AddChats(
        val chats: List<Chat>,
        val newManagers: Map<String, Manager>,
        val newUsers: Map<String, User>,
        val newOnlines: Set<Pair<PersonType, String>>,
        val deferred: CompletableDeferred<Unit>?
    ) : ChatAction2

    /**
     * AddOnline and DeleteOnline name one person by type and id.
     */
    data class AddOnline(
        val personType: PersonType,
        val personId: String,
    ) : ChatAction2


    data class DeleteOnline(
        val personType: PersonType,
        val personId: String,
    ) : ChatAction2

    data class UpdateUserChat(
        val userChat: UserChat,
    ) :ChatAction2

    data class UpdateManager(val manager: Manager) : ChatAction2
    data class UpdateUser(val user: User) : ChatAction2
    data class UpdateGroup(val group: Group) : ChatAction2
}
