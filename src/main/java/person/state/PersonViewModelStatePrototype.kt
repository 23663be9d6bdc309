/*
 * Immutable person state: a set of entity keys, a Person map sharing that key type, and an
 * optional CompletableDeferred.
 */
package person.state

import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.Person
import kotlinx.coroutines.CompletableDeferred

data class PersonViewModelStatePrototype(
    val personEntities: Set<Pair<PersonType, String>>,
    val persons: Map<Pair<PersonType, String>, Person>,
    val deferred: CompletableDeferred<Unit>?,
)
