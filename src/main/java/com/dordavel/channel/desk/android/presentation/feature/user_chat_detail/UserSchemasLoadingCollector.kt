/*
 * Sends one UserInfoState.Loading to the given collector and returns, and it never emits anything
 * else.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import app.userinfo.UserInfoState
import kotlinx.coroutines.flow.FlowCollector

internal class UserSchemasLoadingCollector {
    suspend fun collect(collector: FlowCollector<UserInfoState>) {
        collector.emit(UserInfoState.Loading)
    }
}
