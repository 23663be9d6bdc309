/*
 * Declares the contract for turning PersonEntity2 lists into Person maps keyed by a (PersonType,
 * String) pair, with observePersons handing those maps to a suspend onCollect callback.
 */
package person.state

import io.channel.desk.android.domain.entity.PersonEntity2
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.Person
import kotlinx.coroutines.Deferred

interface PersonStore {

    suspend fun observePersons(
        initPersonEntities: List<PersonEntity2>,
        onCollect: suspend (Map<Pair<PersonType, String>, Person>) -> Unit,
    )

    suspend fun buildPersonFlow(
        personEntities: List<PersonEntity2>,
    ): Deferred<Unit>

}
