/*
 * Drives paging for the saved screen by passing each fetchNextTrigger signal, after dropLatest, to
 * a SavedStateCollector that loads one page into this producer's state.
 */
package com.dordavel.channel.desk.android.presentation.feature.saved

import app.chat.action4.ChatAction2
import app.extensions.ProducerScopeWrapper
import app.extensions.dropLatest
import app.saved2.SavedsMetadata
import app.saved2.SavedScreenStatePrototype
import usecase2.GetSavedsRequestUseCase

suspend fun ProducerScopeWrapper<ChatAction2, SavedScreenStatePrototype>.savedStateFlowCoroutine(
    viewModel: SavedViewModel,
    getSavedsRequestUseCase: GetSavedsRequestUseCase,
    metadata: SavedsMetadata
) {
    // collect suspends on each emit, so page loads run one after another and never overlap.
    viewModel.fetchNextTrigger.dropLatest().collect(
        SavedStateCollector(
            producer = this@savedStateFlowCoroutine,
            viewModel = viewModel,
            getSavedsRequestUseCase = getSavedsRequestUseCase,
            metadata = metadata
        )
    )
}
