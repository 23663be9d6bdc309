/*
 * The profile values that setPage gave for the chats opened on the current page.
 */
package io.channel.plugin.android.store

import com.dordavel.channel.plugin.android.open.model.UserChatProfileData
import io.channel.plugin.android.store.state.BaseState

class UserChatProfileDataStore private constructor() {
    val userChatProfile = BaseState<UserChatProfileData?>(null)

    companion object {
        private val instance = UserChatProfileDataStore()

        @JvmStatic
        fun get(): UserChatProfileDataStore = instance
    }
}
