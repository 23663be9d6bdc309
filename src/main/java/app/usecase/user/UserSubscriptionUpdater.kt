/*
 * Turns a named subscription setting into one repository call and returns the user response that
 * call produces.
 */
package app.usecase.user

import com.dordavel.channel.desk.android.model.response.UserResponse
import repository.UserRepository

/**
 * Updates user subscription settings (texting and email).
 */
class UserSubscriptionUpdater(
    private val userRepository: UserRepository
) {
    /**
     * Updates an unsubscribe setting for a user.
     *
     * @param channelId Channel identifier
     * @param field Setting name ("unsubscribeTexting" or "unsubscribeEmail")
     * @param value New value of the setting
     */
    suspend fun updateSubscription(
        channelId: String,
        userId: String,
        field: String,
        value: Boolean
    ): UserResponse {
        // The field name is matched exactly and is case-sensitive. A name such as
        // "UnsubscribeEmail" falls to the else branch and throws IllegalArgumentException before
        // any repository call. The value is forwarded unchanged.
        return when (field) {
            "unsubscribeTexting" -> userRepository.setUserFavorite(channelId, userId, value)
            "unsubscribeEmail" -> userRepository.setUserPushEnabled(channelId, userId, value)
            else -> throw IllegalArgumentException("Unsupported field: $field")
        }
    }
}
