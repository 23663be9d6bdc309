/*
 * Pairs a user with their online record, and either side may be null.
 */
package app.online

import io.channel.desk.android.domain.model.Online
import io.channel.desk.android.domain.model.User

data class UserWithOnline (
    val user: User?,
    val online: Online?
)
