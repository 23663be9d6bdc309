/*
 * Turns a user state into load states for the user's event summary and forwards them to the given
 * collector. An existing user gets one event fetch, emitted with the user as an idle state, and a
 * failed fetch becomes an error state. Any other state emits an empty result.
 */
package userinfo

import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import user.UserState

class EventSummaryFlowCollector(private val viewModel: UserInfoViewModel, private val initialData: UserInfoViewModel.InitialData) {
    suspend operator fun invoke(collector: FlowCollector<LoadState<UserExistence>>, state: UserState?) =
        when(state) {
            is UserState.Loaded -> flow {
                // The fetch runs only when emitAll below collects this flow, not when the flow is
                // built.
                viewModel.getUserEventsUseCase(initialData.channelId, state.user.id).let { data ->
                    emit(IdleState(UserExistence.Exists(state.user, data)))
                }
            }.catch<LoadState<UserExistence>> { emit(ErrorState(it)) }
            else -> flowOf(IdleState(UserExistence.Empty))
        }.let { otherwise ->
            collector.emitAll(otherwise)
        }
}
