/*
 * The apps' access tokens that the plug-in's WAMs were given, by "channelId-userId-appId", so that
 * one user's token for an app is reused until it expires.
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.store.model.AuthTokenEntity
import io.channel.plugin.android.store.state.MapState

class AuthTokenStore private constructor() {
    val authTokens = MapState<String, AuthTokenEntity> { "${it.channelId}-${it.userId}-${it.appId}" }

    companion object {
        private val instance = AuthTokenStore()

        @JvmStatic
        fun get(): AuthTokenStore = instance
    }
}
