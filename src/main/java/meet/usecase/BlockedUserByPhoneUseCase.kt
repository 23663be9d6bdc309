/*
 * Fetches the user blocked under a phone number in a channel; a null user passes straight through.
 */
package meet.usecase

import io.channel.desk.android.domain.model.User
import repository.UserRepository

class BlockedUserByPhoneUseCase(
  private val userRepository: UserRepository,
) {
  suspend fun getBlockedUser(channelId: String, phoneNumber: String): User? {
    return userRepository.queryBlockedUsersByContact(channelId, phoneNumber).user
  }
}
