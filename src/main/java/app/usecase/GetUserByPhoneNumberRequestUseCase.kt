/*
 * Looks up a user in a channel by phone number through the repository's contact query typed as
 * phone, returning that result's user or null.
 */
package app.usecase

import com.dordavel.channel.desk.android.enumerate.UserQueryContactType
import io.channel.desk.android.domain.model.User
import repository.UserRepository

class GetUserByPhoneNumberRequestUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke(
        channelId: String,
        phoneNumber: String
    ): User? {
        return userRepository.queryUsersByContacts(
            channelId = channelId,
            query = phoneNumber,
            type = UserQueryContactType.Phone
        ).user
    }
}
