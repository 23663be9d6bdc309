/*
 * Produces a stream of a channel's managers, each paired with its online status and sorted by
 * name. Every manager list the repository emits is turned into a Flowable. For each emission, an
 * online-status stream is requested for exactly those manager ids. Each online emission is then
 * joined back onto that same manager list.
 */
package usecase.search

import app.compare.ComparisonUtils
import app.manager.list.ManagerOnlineItem
import app.util2.ChainedComparator
import com.dordavel.channel.desk.android.model.entity.nameDesc.name
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Online
import io.reactivex.rxjava3.core.Flowable
import repository.ManagerRepository
import repository.OnlineRepository
import kotlinx.coroutines.rx3.asFlowable

class ManagerOnlineListUseCase(
    private val managerRepository: ManagerRepository,
    private val onlineRepository: OnlineRepository
) {
    fun getManagersWithOnline(channelId: String): Flowable<List<ManagerOnlineItem>> {
        return managerRepository.observeManagers(channelId, false)
            .asFlowable()
            .switchMap { managers ->
                val ids = managers.map { it.id }
                // personType "manager" limits the lookup to manager presence records for the ids
                // taken from this emission.
                onlineRepository.getOnlinesByIdsFlow(
                    channelId = channelId,
                    personType = "manager",
                    personIds = ids
                )
                    .asFlowable()
                    .map { onlines ->
                        toManagerOnlineItems(managers, onlines)
                    }
            }
    }

    private fun toManagerOnlineItems(
        managers: List<Manager>,
        onlines: List<Online>
    ): List<ManagerOnlineItem> {
        // Indexes online records by personId; if two share an id the later one wins, and a manager
        // with no record gets a null online value.
        val onlineMap = onlines.associateBy { it.personId }
        // Sorting uses a single name comparator through ChainedComparator, e.g. managers named B
        // and A come out as A then B, each with its own online entry.
        return managers
            .sortedWith { m1, m2 ->
                ChainedComparator.of(m1, m2).addComparator { d1, d2 ->
                    ComparisonUtils.compareStrings(d1.name, d2.name)
                }.compare()
            }
            .map { manager ->
                ManagerOnlineItem(manager, onlineMap[manager.id])
            }
    }
}
