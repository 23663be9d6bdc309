/*
 * Turns manager, user and bot entities into Person models and keeps them current from socket
 * events. Batches of entities travel through a shared flow, each with an optional deferred. The
 * collector fetches only keys not yet in state, grouped by type, and sends an AddPersonEntities
 * action that the reducer merges into state. Socket user and manager events replace only entries
 * whose keys are already tracked. Every state's person map goes to onCollect before the batch's
 * deferred completes; since the flow has no replay, batches emitted while observePersons is not
 * collecting are lost.
 */
package person.state

import app.bot.BotsUseCase
import com.dordavel.channel.desk.android.model.event.ManagerBus
import com.dordavel.channel.desk.android.model.event.UserSocketData
import io.channel.desk.android.domain.entity.PersonEntity2
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.Person
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import app.manager6.GetManagersUseCase
import app.socket3.SocketProvider
import app.usecase3.GetUsersUseCase
import app.extensions.syncFlow

internal class PersonDelegateImpl(
    private val getManagersUseCase: GetManagersUseCase,
    private val getUsersUseCase: GetUsersUseCase,
    private val getBotsUseCase: BotsUseCase,
    private val handleSocketDataFlowUseCase: SocketProvider,
) : PersonStore {

    /**
     * The large extra buffer lets emit in buildPersonFlow return at once while the collector is
     * still fetching an earlier batch.
     */
    private val personEntityEvents =
        MutableSharedFlow<Pair<List<PersonEntity2>, CompletableDeferred<Unit>?>>(
            extraBufferCapacity = Int.MAX_VALUE / 2
        )

    override suspend fun observePersons(
        personEntities: List<PersonEntity2>,
        onCollect: suspend (Map<Pair<PersonType, String>, Person>) -> Unit,
    ) {
        syncFlow<PersonAction, PersonViewModelStatePrototype>(
            { PersonViewModelStatePrototype(emptySet(), emptyMap(), null) },
            {
                launch {
                    personEntityEvents.collect { (newPersonEntities, deferred) ->
                        val existingPersons = produceResult().personEntities
                        // Keys already in state are not fetched again. Example: with (User,"a")
                        // known, the batch [(User,"a"),(Bot,"b")] fetches only Bot "b". Duplicates
                        // within one batch are not removed here.
                        val filtered = newPersonEntities.filterNot {
                            Pair(it.personType, it.personId) in existingPersons
                        }
                        val persons = buildMap {
                            // Every type is queried once per batch, even when its id list is
                            // empty.
                            PersonType.entries.forEach { type ->
                                val ids = filtered.filter { it.personType == type }.map { it.personId }
                                val mappedPePersons = when (type) {
                                    PersonType.Manager -> getManagersUseCase.getManagerMap(ids)
                                    PersonType.User -> getUsersUseCase(ids)
                                    PersonType.Bot -> getBotsUseCase(ids)
                                    PersonType._Unknown -> mapOf()
                                }
                                // Results are keyed by type plus id, so a user and a manager with
                                // the same id stay separate.
                                putAll(mappedPePersons.map { Pair(type, it.key) to it.value })
                            }
                        }
                        // The whole unfiltered batch is passed on; the reducer adds it to a set,
                        // so keys already present have no effect.
                        send(PersonAction.AddPersonEntities(
                            newPersonEntities,
                            persons,
                            deferred
                        ))
                    }
                }
                launch {
                    // Emits the initial entities once the first collector has subscribed.
                    personEntityEvents.subscriptionCount.filter { it > 0 }.take(1).collect {
                        // The initial batch carries no deferred, so nothing waits on it.
                        personEntityEvents.emit(Pair(personEntities, null))
                    }
                }
                launch {
                    handleSocketDataFlowUseCase.observeSocket()
                        .filter { it is UserSocketData || it is ManagerBus }
                        .collect {
                            when (it) {
                                is UserSocketData ->
                                    send(PersonAction.UpdateUser(it.user))

                                is ManagerBus ->
                                    send(PersonAction.UpdateManager(it.manager))

                                else -> {}
                            }
                        }
                }
            },
            { event, state ->
                when (event) {
                    is PersonAction.AddPersonEntities -> {
                        // The deferred is overwritten by each add. Update actions keep the
                        // previous one through copy.
                        state.copy(
                            personEntities = state.personEntities + event.entities.map {
                                Pair(it.personType, it.personId)
                            },
                            persons = state.persons + event.persons,
                            deferred = event.deferred
                        )
                    }

                    is PersonAction.UpdateManager -> {
                        // Managers that were never added through a batch are ignored, so unrelated
                        // socket traffic does not grow the map.
                        when (Pair(PersonType.Manager, event.manager.id) in state.personEntities) {
                            true -> state.copy(persons = state.persons + (Pair(PersonType.Manager,
                                event.manager.id) to event.manager))

                            else -> state
                        }
                    }

                    is PersonAction.UpdateUser -> {
                        when (Pair(PersonType.User, event.user.id) in state.personEntities) {
                            true -> state.copy(persons = state.persons + (Pair(PersonType.User,
                                event.user.id) to event.user))

                            else -> state
                        }
                    }
                }
            }
        ).collect { state ->
            onCollect(state.persons)
            // An already completed deferred may be completed again after later update states;
            // CompletableDeferred.complete then just returns false.
            state.deferred?.complete(Unit)
        }
    }

    /**
     * The returned deferred completes only after onCollect has received a state that includes this
     * batch.
     */
    override suspend fun buildPersonFlow(personEntities: List<PersonEntity2>): Deferred<Unit> {
        val deferred = CompletableDeferred<Unit>()
        personEntityEvents.emit(Pair(personEntities, deferred))
        return deferred
    }

}
