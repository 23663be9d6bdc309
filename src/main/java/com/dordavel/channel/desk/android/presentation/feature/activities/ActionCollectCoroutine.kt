/*
 * Collects the event use case's activity events until the coroutine ends, turning each one into a
 * producer action or a view-model message through ActionEventCollector.
 */
package com.dordavel.channel.desk.android.presentation.feature.activities

import activities2.ActivitiesScreenStatePrototype
import app.activities.ActivityEventUseCase
import app.extensions.ProducerScopeWrapper
import chat.activity.ActivityAction

internal suspend fun actionCollectCoroutine(
    eventUseCase: ActivityEventUseCase,
    producer: ProducerScopeWrapper<ActivityAction, ActivitiesScreenStatePrototype>,
    viewModel: ActivitiesViewModel
) = eventUseCase.getActivityEvents()
    .collect(
        ActionEventCollector(
            producer = producer,
            viewModel = viewModel
        )
    )
