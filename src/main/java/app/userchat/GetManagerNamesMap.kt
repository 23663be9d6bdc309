/*
 * Turns a live stream of managers for the given ids into a map from manager id to name, so a view
 * can show names that stay current.
 */
package app.userchat

import app.util2.ListComparator
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import repository.ManagerRepository

class GetManagerNamesMap(private val managerRepository: ManagerRepository) {
    operator fun invoke(managerIds: List<String>): Flow<Map<String, String>> {
        // Consecutive lists count as unchanged when ListComparator, given a check on names only,
        // says they match, so changes to other fields emit nothing; associate keeps the last name
        // if an id repeats.
        return managerRepository.observeManagersByIds(managerIds)
            .distinctUntilChanged { l1, l2 ->
                ListComparator.areListsTheSame(l1, l2) { i1, i2 -> i1.getName() == i2.getName() }
            }
            .map { managers ->
                managers.associate { manager -> manager.id to manager.getName() }
            }
    }
}
