/*
 * Sealed set of person-state actions, so a when over PersonAction can cover every case without an
 * else branch.
 */
package person.state

import io.channel.desk.android.domain.entity.PersonEntity2
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Person
import io.channel.desk.android.domain.model.User
import kotlinx.coroutines.CompletableDeferred

sealed interface PersonAction {

    /**
     * Carries new entities together with a Person map under the same (PersonType, String) key type
     * and an optional CompletableDeferred, which may be null.
     */
    data class AddPersonEntities(
        val entities: List<PersonEntity2>,
        val persons: Map<Pair<PersonType, String>, Person>,
        val deferred: CompletableDeferred<Unit>?,
    ) : PersonAction

    data class UpdateManager(val manager: Manager) : PersonAction

    data class UpdateUser(val user: User) : PersonAction

}
