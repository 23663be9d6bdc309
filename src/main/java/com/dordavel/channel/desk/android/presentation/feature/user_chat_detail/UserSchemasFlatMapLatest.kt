/*
 * Turns each UserState into a stream of UserInfoState. A loading user yields one NotFound. A
 * loaded user is joined with five flows read through the view model, and each joined set of values
 * is built into a result by UserSchemasCombiner.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import app.userinfo.UserInfoState
import user.UserState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class UserSchemasFlatMapLatest(
    private val viewModel: TorviLinViewModel,
) {
    /**
     * For a Loaded user, combine emits nothing until all five flows have emitted once. After that
     * it rebuilds the state from their latest values whenever any of them emits, and emitAll keeps
     * this call suspended while they stay active.
     */
    suspend fun collect(collector: FlowCollector<UserInfoState>, value: UserState) = when (value) {
        UserState.NotFound -> collector.emitAll(flowOf(
            UserInfoState.NotFound))
        is UserState.Loaded -> collector.emitAll(
            combine(
                viewModel.getUserSchemasFlowUseCase(viewModel.channelId, value.user),
                viewModel.getChannelBillSettingFlowUseCase(viewModel.channelId),
                viewModel.getUserTagFlowUseCase(viewModel.channelId),
                viewModel.getUserProfileExpandedFlowUseCase.observeEnabled(),
                TorviLinViewModel.getMaskingRevealedState(viewModel),
            ) { schemas, channelBillSetting, userTags, schemaExpanded, revealMaskingInfo ->
                UserSchemasCombiner(value).combine(
                    schemas,
                    channelBillSetting,
                    userTags,
                    schemaExpanded,
                    revealMaskingInfo,
                )
            })
    }
}
