/*
 * Builds one status response for a manager from two repository lookups: the recent status set with
 * its suggestions, and the manager record. Each lookup is passed as a block to rxSingle, and Single.zip
 * receives both sources along with a lambda that merges their results into a
 * ManagerStatusResponse.
 */
package app.managerstatus

import com.dordavel.channel.desk.android.model.etc.NonNullBundle
import com.dordavel.channel.desk.android.model.response.ManagerStatusResponse
import com.dordavel.channel.desk.android.model.response.RecentStatusSetResponse
import io.channel.desk.android.domain.model.Manager
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.ManagerRepository
import repository.ManagerStatusRepository

class GetRecentAndSuggestionStatusesUseCase(private val managerStatusRepository: ManagerStatusRepository, private val managerRepository: ManagerRepository) {
    operator fun invoke(accountId: String?, managerId: String): Single<ManagerStatusResponse> {
        val recentStatusSuggestionSource = rxSingle { managerStatusRepository.getRecentStatus(accountId.orEmpty(), managerId) }
        // The fetched manager is wrapped in a NonNullBundle, and the lambda below reads it back
        // through value.
        val managerSource = rxSingle { NonNullBundle(managerRepository.fetchManager(managerId)) }

        // The lambda's parameters follow the order in which the two sources are passed: the status
        // set first, then the manager bundle.
        return Single.zip(recentStatusSuggestionSource, managerSource) { status: RecentStatusSetResponse, managerBundle: NonNullBundle<Manager> ->
            ManagerStatusResponse(managerBundle.value, status.recentStatusSet, status.suggestions)
        }
    }
}
