/*
 * What the user-online flow reports about a chat's user: the user with whether they are online
 * now, or that no such user exists.
 */
package user

import io.channel.desk.android.domain.model.User

sealed interface UserState {
    data class Loaded(val user: User, val isOnline: Boolean) : UserState

    data object NotFound : UserState
}
