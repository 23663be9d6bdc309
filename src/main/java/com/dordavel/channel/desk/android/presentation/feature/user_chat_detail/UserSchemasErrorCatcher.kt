/*
 * Answers any failure by sending one UserInfoState.Error to the collector, and the throwable
 * itself is never read.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import app.userinfo.UserInfoState
import kotlinx.coroutines.flow.FlowCollector

internal class UserSchemasErrorCatcher {
    suspend fun catch(collector: FlowCollector<UserInfoState>, throwable: Throwable) {
        collector.emit(UserInfoState.Error)
    }
}
