/*
 * Defines the closed set of actions that drive an activity feed: data updates for chats, messages,
 * persons and prototypes, keyed update or removal of activities, paging through EnableFetch, and
 * the Reset, Stop and Start commands. Because the interface is sealed, a when over ActivityAction
 * can be exhaustive.
 */
package chat.activity

import activities2.ActivityPrototypeItem
import app.chat4.ChatMetaItemsBundle
import app.keys.MessageItemsBundle
import com.dordavel.channel.desk.android.model.api.IndexedMessage
import kotlin.Pair as Pair2
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.Person

sealed interface ActivityAction {
    data class UpdateChats(
        val bundle: ChatMetaItemsBundle
    ) : ActivityAction

    data class UpdateMessages(
        val bundle: MessageItemsBundle,
    ) : ActivityAction

    /**
     * Persons are keyed by a pair of PersonType and id, so two kinds can share an id.
     */
    data class UpdatePersons(
        val persons: Map<Pair2<PersonType, String>, Person>,
    ) : ActivityAction

    data class AddPrototype(
        val items: List<ActivityPrototypeItem>,
    ) : ActivityAction

    data class UpdateActivities(
        val messageId: String,
        val indexedMessage: IndexedMessage
    ) : ActivityAction

    data class DeleteActivities(
        val key:String
    ) :ActivityAction

    object Reset: ActivityAction

    /**
     * next is nullable, and null is a valid value for it.
     */
    data class EnableFetch(
        val next: String?
    ) : ActivityAction

    object Stop: ActivityAction

    object Start: ActivityAction
}
