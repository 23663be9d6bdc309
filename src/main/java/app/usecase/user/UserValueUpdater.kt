/*
 * Forwards a single property change to the repository and returns its response, with no checks or
 * mapping added.
 */
package app.usecase.user

import com.dordavel.channel.desk.android.model.response.UserResponse
import repository.UserRepository

/**
 * Updates user property values.
 */
class UserValueUpdater(
    private val userRepository: UserRepository
) {
    /**
     * The value is nullable and untyped and is passed on exactly as given.
     */
    suspend fun updateUserValue(
        channelId: String,
        userId: String,
        key: String,
        value: Any?
    ): UserResponse {
        return userRepository.setUserProperty(channelId, userId, key, value)
    }
}
