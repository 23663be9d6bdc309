/*
 * Builds a failed-invitation message item by fetching the failed managers and pairing their sorted
 * names with the original ids and message ids.
 */
package app.chat2

import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import app.compare.ComparisonUtils
import log.content.InviteFailedManagerMessageItem
import repository.ManagerRepository

class GenerateInvitationFailedItemUseCase(
    private val managerRepository: ManagerRepository
) {
    suspend fun generateInvitationFailedItem(originMessageId: String, rootMessageId: String, failedManagerIds: List<String>): InviteFailedManagerMessageItem {
        // Only the managers returned are named, so there may be fewer names than ids.
        val managers = managerRepository.getManagersByIds(failedManagerIds)
        // Names are sorted with ComparisonUtils.compareStringsNullable with its flag set to false.
        // The ids keep their input order and pass through unchanged.
        return InviteFailedManagerMessageItem(
            managers
                .map { it.getName() }
                .sortedWith { first, second -> ComparisonUtils.compareStringsNullable(first, second, false) },
            failedManagerIds,
            originMessageId,
            rootMessageId
        )
    }

}
