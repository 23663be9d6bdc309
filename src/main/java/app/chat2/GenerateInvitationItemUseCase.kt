/*
 * Builds invitation log items for the managers and teams that a message mentions who are not
 * already attending. Mentioned managers outside the attendee list are loaded, their names are
 * sorted, and together they form one manager item. Each mentioned team is then fetched, and each
 * team with members outside the attendee list yields a teammate item naming only those members.
 * The manager item comes first, followed by the team items in mention order.
 */
package app.chat2

import app.compare.ComparisonUtils
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.ir.visitor.mentionedManagerIds
import io.channel.desk.android.domain.model.ir.visitor.mentionedTeamIds
import log.content.InviteManagerMessageItem
import log.content.InviteTeammateMessageItem
import log.content.RootMessageItem
import repository.ManagerRepository
import repository.TeamRepository
import java.util.concurrent.CancellationException

class GenerateInvitationItemUseCase(
    private val managerRepository: ManagerRepository,
    private val teamRepository: TeamRepository
) {
    suspend operator fun invoke(
        message: Message,
        attendManagerIds: List<String>
    ): List<RootMessageItem> = buildList {
        // A message without a node yields no mentions and so no items.
        val mentionMangers = message.node?.mentionedManagerIds ?: emptySet()
        mentionMangers
            .filter { id ->
                !attendManagerIds.contains(id)
            }
            .let {
                // If every mentioned manager already attends, no manager item is added.
                if (it.isNotEmpty()) {
                    val invitedManagerNames = managerRepository.getManagersByIds(it)
                        .map { manager -> manager.getName() }
                        .sortedWith { first, second -> ComparisonUtils.compareStringsNullable(first, second, false) }

                    // The names are in sorted order, while the ids keep their filtered order, and
                    // a missing createdAt becomes 0.
                    add(
                        InviteManagerMessageItem(
                            invitedManagerNames,
                            it,
                            message.id,
                            message.rootMessageId,
                            message.createdAt ?: 0
                        )
                    )
                }
            }

        val teamIds = message.node?.mentionedTeamIds ?: emptySet()
        // The index counts every mentioned team, including skipped ones, so the second team gets
        // index 1 even if the first produced nothing.
        teamIds.forEachIndexed { index, teamId ->
            try {
                val team = teamRepository.getTeam(message.channelId, teamId)
                val invitedManagerIds = team?.managerIds ?: emptyList()
                // A team that is missing, or whose members all attend, adds nothing.
                if (team != null && invitedManagerIds.any { !attendManagerIds.contains(it) }) {
                    val newManagerIds = invitedManagerIds.filter { !attendManagerIds.contains(it) }

                    add(
                        InviteTeammateMessageItem(
                            team.name,
                            newManagerIds,
                            message.createdAt ?: 0,
                            index,
                            message.id,
                            message.rootMessageId
                        )
                    )
                }
            } catch (e: CancellationException) {
                // Rethrowing cancellation keeps the catch-all below from swallowing coroutine
                // cancellation.
                throw e
            } catch (e: Throwable) {
                // A failure for one team is ignored so the remaining teams are still processed.
            }

        }
    }
}
