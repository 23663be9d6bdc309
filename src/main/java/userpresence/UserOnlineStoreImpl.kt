/*
 * Keeps the latest UserState in a MutableStateFlow that starts as null. setUserOnline replaces the
 * value, and collectors of the read-only flow see only the newest value; an equal value set again
 * is not re-emitted.
 */
package userpresence

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import user.UserState

class UserOnlineStoreImpl : UserOnlineStore {
    private val userOnlineState = MutableStateFlow<UserState?>(null)
    override fun getUserOnlineFlow(): Flow<UserState?> = userOnlineState.asStateFlow()

    override fun setUserOnline(userOnline: UserState) {
        userOnlineState.value = userOnline
    }
}
