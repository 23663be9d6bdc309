/*
 * Builds one status response for a manager from two repository lookups: the recent status set with
 * its suggestions, and the manager record. Each lookup is passed as a block to n_2, and u_2.z
 * receives both sources along with a lambda that merges their results into a
 * ManagerStatusResponse.
 */
package app.managerstatus

import com.dordavel.channel.desk.android.model.etc.NonNullBundle
import com.dordavel.channel.desk.android.model.response.ManagerStatusResponse
import com.dordavel.channel.desk.android.model.response.RecentStatusSetResponse
import io.channel.desk.android.domain.model.Manager
import iv0.u_2
import repository.ManagerRepository
import repository.ManagerStatusRepository
import s01.n_2

class GetRecentAndSuggestionStatusesUseCase(private val managerStatusRepository: ManagerStatusRepository, private val managerRepository: ManagerRepository) {
    operator fun invoke(accountId: String?, managerId: String): u_2<ManagerStatusResponse> {
        val recentStatusSuggestionSource = n_2 { managerStatusRepository.getRecentStatus(accountId, managerId) }
        // The fetched manager is wrapped in a NonNullBundle, and the lambda below reads it back
        // through value.
        val managerSource = n_2 { NonNullBundle(managerRepository.fetchManager(managerId)) }

        // The lambda's parameters follow the order in which the two sources are passed: the status
        // set first, then the manager bundle.
        return u_2.z(recentStatusSuggestionSource, managerSource) { status: RecentStatusSetResponse, managerBundle: NonNullBundle<Manager> ->
            ManagerStatusResponse(managerBundle.value, status.recentStatusSet, status.suggestions)
        }
    }
}
