/*
 * Asks the repository which of the given persons are online in a channel and returns them as a set
 * of (person type, id) pairs.
 */
package domain.online

import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.Online
import repository.OnlineRepository

class GetOnlinesUseCase(
    private val onlineRepository: OnlineRepository,
) {
    suspend operator fun invoke(
        channelId: String,
        personType: PersonType,
        personIds: List<String>,
        ): Set<Pair<PersonType, String>> {
        // A person type with no serial name is sent as the string "_Unknown".
        val onlineInfo: List<Online> = onlineRepository.getOnlines(channelId, personType.serialNameOrNull() ?: "_Unknown", personIds)
        return onlineInfo.mapNotNull {online ->
            val type = online.personType?.let { PersonType.fromString(it) } ?: return@mapNotNull null
            val personId = online.personId ?: return@mapNotNull null
            return@mapNotNull type to personId
        }.toSet()

    }
}
