/*
 * The user the plug-in is booted as (null before boot), as boot, touch and user updates give it.
 */
package io.channel.plugin.android.store

import com.dordavel.channel.plugin.android.model.rest.User
import io.channel.plugin.android.store.state.BaseState

class UserStore private constructor() {
    val user = BaseState<User?>(null)

    companion object {
        private val instance = UserStore()

        @JvmStatic
        fun get(): UserStore = instance
    }
}
