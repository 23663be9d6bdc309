/*
 * Finds the channel's group whose scope is All and, when text is given, saves a status snapshot
 * and a text draft for that group. The groups are fetched, and findAllScopeGroup picks the first
 * All-scope group. Then publishGroup writes both snapshots under one id before yielding the group.
 */
package app.followup

import com.dordavel.channel.desk.android.model.response.GroupsResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.mobius.MobiusInputSnapshot
import io.channel.desk.android.domain.model.mobius.MobiusStatusSnapshot
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import kotlinx.coroutines.Dispatchers
import repository.GroupRepository
import repository.MobiusSnapshotRepository

class SetInputMessageToAllScopeChatUseCase(
    private val mobiusInputSnapshotRepository: MobiusSnapshotRepository,
    private val groupRepository: GroupRepository
) {
    fun invoke(
        channelId: String,
        publicText: String?
    ): Single<Group> =
        rxSingle {
                groupRepository.getGroups(channelId, 500)
            }
            .map(::findAllScopeGroup)
            .flatMap { publishGroup(publicText, channelId, this, it) }

    private fun findAllScopeGroup(response: GroupsResponse): Group {
        // A null groups list and a list with no All-scope group both end in
        // NoSuchElementException. When several groups have scope All, the first one is used.
        return response.groups
            ?.firstOrNull { it.scope == Group.Scope.All }
            ?: throw NoSuchElementException("no all scoped group")
    }

    /**
     * sender is the use case itself, passed in to reach its snapshot repository. A null publicText
     * skips both writes and the group is yielded directly, while an empty string is still saved.
     */
    private fun publishGroup(
        publicText: String?,
        channelId: String,
        sender: SetInputMessageToAllScopeChatUseCase,
        group: Group
    ) = if (publicText !== null)
        rxSingle(Dispatchers.IO) {
                // The status and text snapshots share this id, built from the channel id, the
                // group id and ChatType.Group, so both describe the same group input.
                val snapshotId = MobiusInputSnapshot.generateId(channelId, group.id, ChatType.Group, null)
                sender.mobiusInputSnapshotRepository.saveStatusSnapshot(
                    MobiusStatusSnapshot(id = snapshotId, isLatestPrivate = false, isLatestCommand = false)
                )
                // The draft is stored with isPrivate set to false, every list empty and both
                // trailing flags false, so only the text carries content.
                sender.mobiusInputSnapshotRepository.saveTextInput(
                    MobiusInputSnapshot.Text(
                        snapshotId,
                        false,
                        publicText,
                        emptyList(),
                        emptyList(),
                        emptyList(),
                        emptyList(),
                        null,
                        emptyList(),
                        null,
                        false,
                        false
                    )
                )
                group
            }
    else
        Single.just(group)
}
