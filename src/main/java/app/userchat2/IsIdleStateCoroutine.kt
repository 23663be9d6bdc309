/*
 * Suspending predicate that returns true exactly when the given session load state is an
 * IdleState, and false for any other state.
 */
package app.userchat2

import app.chat.state4.ChatSessionState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState

class IsIdleStateCoroutine : suspend (LoadState<out ChatSessionState>) -> Boolean {
    override suspend fun invoke(state: LoadState<out ChatSessionState>): Boolean {
        val invoke = state is IdleState
        return invoke
    }
}
