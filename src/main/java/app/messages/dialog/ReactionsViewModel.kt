/*
 * Turns a list of reactions into display items that carry each reacting manager's avatar and name.
 * setReactions replaces the state, and flatMapLatest then cancels the previous person observation
 * and starts a new one for the new list, so only the latest reactions are emitted. The items are
 * sent again whenever the observed managers' person data changes, using lookups from the delegated
 * PersonStore.
 */
package app.messages.dialog

import androidx.lifecycle.ViewModel
import com.dordavel.channel.desk.android.model.entity.person.getName
import quadedex.serialNameOrNull
import io.channel.desk.android.domain.entity.PersonEntityImpl
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.Reaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flatMapLatest
import person.state.PersonStore

class ReactionsViewModel(
    private val personViewModelDelegate: PersonStore
) : ViewModel(), PersonStore by personViewModelDelegate {
    private val reactionsState = MutableStateFlow(emptyList<Reaction>())
    val reactionsFlow: Flow<List<ReactionsItem>> = reactionsState
        .flatMapLatest { x ->
            channelFlow {
                // Collects every manager id across all reactions. A manager who reacted with
                // several emojis appears once per reaction.
                val entity = x.flatMap { y -> y.managerIds }
                    .map { PersonEntityImpl(PersonType.Manager, it) }
                // Re-sends the reaction items every time the managers' person data changes
                observePersons(entity) {
                    // Person data is looked up by a (type, id) pair. A manager with no loaded data
                    // still gets a Person2, with a null avatar and name.
                    send(x.map { item ->
                        ReactionsItem(
                            emoji = item.emoji,
                            count = item.count,
                            managers = item.managerIds.map { id ->
                                Person2(
                                    id,
                                    PersonType.Manager.serialNameOrNull() ?: "_Unknown",
                                    id,
                                    it[PersonType.Manager to id]?.avatarUrl,
                                    it[PersonType.Manager to id]?.getName()
                                )
                            }
                        )
                    })
                }
            }
        }

    fun setReactions(reactions: List<Reaction>) {
        reactionsState.value = reactions
    }
}
