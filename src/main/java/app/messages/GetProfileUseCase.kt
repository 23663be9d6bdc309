/*
 * Resolves the profile shown for a message's author by picking a repository from the sender's
 * person type.
 */
package app.messages

import io.channel.desk.android.domain.entity.ProfileEntity
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.Message

import repository.BotRepository
import repository.ChannelRepository
import repository.ManagerRepository
import repository.UserRepository

class GetProfileUseCase(
    private val channelRepository: ChannelRepository,
    private val managerRepository: ManagerRepository,
    private val botRepository: BotRepository,
    private val userRepository: UserRepository
) {
    suspend fun getProfile(message: Message): ProfileEntity? {
        // A message flagged displayAsChannel shows its channel's profile, and the person type is
        // never consulted.
        if (message.displayAsChannel) return channelRepository.getChannel(message.channelId)
        // Used as an expression, this when must cover every PersonType value, so adding one
        // requires a branch here.
        return when (PersonType.fromString(message.personType)) {
            PersonType.Manager -> managerRepository.fetchManager(message.personId)
            PersonType.Bot -> botRepository.getBot(message.personId)
            PersonType.User -> userRepository.getUserById(message.personId)
            // _Unknown yields null with no repository call.
            PersonType._Unknown -> null
        }
    }
}
