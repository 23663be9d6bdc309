/*
 * Pushes Initial into the shared meet history state for any channel state. FilteredStateFlow
 * readers skip that value and wait for the next Emitted one.
 */
package app.usercall

import app.usercall.UserCallViewModel.UserCallState
import com.dordavel.channel.desk.android.feature.main2.ChannelIdState

internal class ProfileRefreshAction(
    private val viewModel: UserCallViewModel,
) : suspend (ChannelIdState) -> Unit {
    override suspend fun invoke(state: ChannelIdState) {
        // Reset meet history state to its initial value
        viewModel.almeMexHistoryState.emit(UserCallState.Initial)
    }
}
