/*
 * Exposes the suspending joinable-group lookup as an RxJava Single that emits only the group list
 * from the response.
 */
package group

import io.channel.desk.android.domain.model.Group
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.GroupRepository

class GetJoinableGroups(
    private val groupRepository: GroupRepository
) {
    fun fetchJoinableGroups(channelId: String, name: String?): Single<List<Group>> {
        return rxSingle {
            // A null name is passed unchanged to the repository.
            groupRepository.getJoinableGroups(channelId, name)
        }.map {
            it.groups
        }
    }
}
