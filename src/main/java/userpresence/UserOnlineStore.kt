/*
 * Contract for setting a user state and observing it as a flow.
 */
package userpresence

import kotlinx.coroutines.flow.Flow
import user.UserState

interface UserOnlineStore {
    fun setUserOnline(userOnline: UserState)
    fun getUserOnlineFlow(): Flow<UserState?>
}
