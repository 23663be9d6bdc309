/*
 * Translates each UserState into exactly one PanelState for the sent message histories panel. A
 * loading user yields NotFound rather than Loading. For a loaded user, the post log histories for
 * mobile number contacts are fetched through the view model's use case, and the result is emitted
 * as Loaded.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import app.chat.history.PanelState
import user.UserState
import com.dordavel.channel.desk.android.enumerate.PostLogContactType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

internal class SentMessageHistoriesEmitter(
    private val collector: FlowCollector<PanelState>,
    private val viewModel: TorviLinViewModel,
) : FlowCollector<UserState> {
    override suspend fun emit(value: UserState) {
        when (value) {
            UserState.NotFound -> collector.emit(PanelState.NotFound)
            is UserState.Loaded -> {
                val getPostLogHistoriesFlow = viewModel.getPostLogHistoriesFlowUseCase
                // With six histories, four are shown and the flag is true. With exactly four, all
                // four are shown and the flag is false.
                val histories = getPostLogHistoriesFlow(
                    channelId = viewModel.channelId,
                    user = value.user,
                    contactType = PostLogContactType.MobileNumber.type,
                    limit = 5,
                )
                // Shows at most four histories and flags whether more were found.
                collector.emit(
                    PanelState.Loaded(histories.take(4).toImmutableList()
                        , histories.size > 4
                    ))
            }
        }
    }
}
