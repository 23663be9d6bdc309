/*
 * Starts collecting the view model's nextMessagesFlow after passing it through dropLatest, and
 * hands each value to a StateFlowCollector built from the same producer, request use case,
 * metadata and view model.
 */
package com.dordavel.channel.desk.android.presentation.feature.activities

import activities2.ActivitiesMetadata
import activities2.ActivitiesScreenStatePrototype
import app.activities.ActivitiesRequestUseCase
import app.extensions.ProducerScopeWrapper
import app.extensions.dropLatest
import chat.activity.ActivityAction

/**
 * Suspends until that collection completes or the calling coroutine is cancelled.
 */
internal suspend fun stateCollectCoroutine(
    viewModel: ActivitiesViewModel,
    producer: ProducerScopeWrapper<ActivityAction, ActivitiesScreenStatePrototype>,
    request: ActivitiesRequestUseCase,
    metadata: ActivitiesMetadata
) = viewModel.nextMessagesFlow
    .dropLatest()
    .collect(
        StateFlowCollector<Unit>(
            producer = producer,
            useCase = request,
            metadata = metadata,
            viewModel = viewModel
        )
    )
