/*
 * Produces an observable, sorted list of the channel's owner-role managers paired with their
 * online records. observeManagers filters the combined manager and role streams down to owners.
 * fetchOnlineManagers looks up online records for exactly those ids, and combineOnlineManagers
 * joins and sorts the two. sameItemList is the comparison passed to distinctUntilChanged.
 */
package app.chat.direct

import app.compare.ComparisonUtils
import app.manager.list.ManagerOnlineItem
import app.util2.ChainedComparator
import app.util2.ListComparator
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.enumerate.RoleType
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Online
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.asFlowable
import repository.ManagerRepository
import repository.OnlineRepository
import repository.RoleRepository

class ManagerOnlineListUseCase(
    private val managerRepository: ManagerRepository,
    private val onlineRepository: OnlineRepository,
    private val roleRepository: RoleRepository
) {

    fun observeManagers(channelId: String): Flowable<List<ManagerOnlineItem>> {
        val managers = managerRepository.observeManagers(channelId, false).asFlowable()
        val roles = roleRepository.observeRoles(channelId).asFlowable()

        return Flowable.combineLatest(managers, roles) { allManagers, allRoles ->
            val ownerRoleId = allRoles.first { role -> role.type == RoleType.Owner }.id
            // Managers of other roles are dropped, so the list is empty when no manager holds the
            // owner role id.
            allManagers.filter { manager -> manager.roleId == ownerRoleId }
        }
            .switchMap { managers -> fetchOnlineManagers(channelId, managers) }
            .distinctUntilChanged { list1, list2 -> list1.sameItemList(list2) }
    }

    private fun fetchOnlineManagers(
        channelId: String,
        managers: List<Manager>
    ): Flowable<List<ManagerOnlineItem>> {
        // Requests online records of type "manager" only for the current owner ids, so the lookup
        // follows each new owner list.
        return onlineRepository.getOnlinesByIdsFlow(channelId, "manager", managers.map(Manager::id)).asFlowable()
            .map { onlines -> combineOnlineManagers(managers, onlines) }
    }

    private fun combineOnlineManagers(
        managers: List<Manager>,
        onlines: List<Online>
    ): List<ManagerOnlineItem> {
        // If two online records share a personId, the later one wins; a manager with no record
        // gets a null online.
        val onlineByManagerId = onlines.associateBy { online -> online.personId }

        // Items are ordered by three keys in turn: having an online record, being online and not
        // in doNotDisturb, then name. Two offline managers always tie on the second key and are
        // ordered by name.
        return managers.map { manager ->
            ManagerOnlineItem(
                manager = manager,
                online = onlineByManagerId[manager.id]
            )
        }.sortedWith { item1, item2 ->
            ChainedComparator.of(item1, item2)
                .addComparator { thisItem, thatItem ->
                    ComparisonUtils.compareBooleans(thisItem.online != null, thatItem.online != null)
                }
                .addComparator { thisItem, thatItem ->
                    ComparisonUtils.compareBooleans(
                        !thisItem.manager.doNotDisturb && thisItem.online != null,
                        !thatItem.manager.doNotDisturb && thatItem.online != null
                    )
                }
                .addComparator { thisItem, thatItem ->
                    ComparisonUtils.compareStrings(
                        thisItem.manager.getName(),
                        thatItem.manager.getName()
                    )
                }
                .compare()
        }
    }

    private fun List<ManagerOnlineItem>.sameItemList(other: List<ManagerOnlineItem>): Boolean {
        return ListComparator.areListsTheSame(this, other) { item1, item2 ->
            item1.sameItem(item2)
        }
    }

    /**
     * Changes in other manager fields or in the online record's contents don't count, so such
     * items stay equal.
     */
    private fun ManagerOnlineItem.sameItem(other: ManagerOnlineItem): Boolean {
        // manager 는 직접 비교하지 않고 일부 필드만 비교.
        return (this.online == null) == (other.online == null)
                && this.manager.getName() == other.manager.getName()
                && this.manager.avatarUrl == other.manager.avatarUrl
                && this.manager.doNotDisturb == other.manager.doNotDisturb
    }
}
