/*
 * Fetches a channel's badges from the repository and returns only the opened and queued lists as a
 * pair.
 */
package app.chat.usecase

import com.dordavel.channel.desk.android.model.api.OpenedBadge
import com.dordavel.channel.desk.android.model.api.QueuedBadge
import repository.BadgesRepository

class GetBadgesUseCase(
    private val badgesRepository: BadgesRepository,
) {
    suspend operator fun invoke(channelId: String): Pair<List<OpenedBadge>, List<QueuedBadge>> {
        // The first element is the opened list and the second is the queued list.
        return badgesRepository.getBadges(channelId).let { it.openedBadges to it.queuedBadges }
    }

}
