/*
 * Pairs the filtered chat-level and user-level profile schema lists, each kept in watch order.
 */
package app.userchat.usecase

import com.dordavel.channel.desk.android.model.api.ProfileUserSchema
import com.dordavel.channel.desk.android.model.api.UserChatProfileSchema

data class ProfileSchemas(
    val userChatProfileSchemas: List<UserChatProfileSchema>,
    val userProfileSchemas: List<ProfileUserSchema>,
)
