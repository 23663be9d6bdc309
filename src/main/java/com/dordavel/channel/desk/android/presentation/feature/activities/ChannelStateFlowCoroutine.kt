/*
 * Watches the current manager's connection events and, on each Joined event, runs
 * messageReadMarkCoroutine to compare the server's latest activity with the local state.
 */
package com.dordavel.channel.desk.android.presentation.feature.activities

import activities2.ActivitiesMetadata
import activities2.ActivitiesScreenStatePrototype
import app.activities.ActivitiesRequestUseCase
import app.activities.ManagerStatusUseCase
import app.extensions.ProducerScopeWrapper
import chat.activity.ActivityAction
import kotlinx.coroutines.flow.collectLatest

internal suspend fun channelStateFlowCoroutine(
    manager: ManagerStatusUseCase,
    metadata: ActivitiesMetadata,
    request: ActivitiesRequestUseCase,
    producer: ProducerScopeWrapper<ActivityAction, ActivitiesScreenStatePrototype>
) = manager.observeManager(managerId = metadata.myManagerId)
    .let { upstream -> FilteringStateFlow(upstream = upstream) }
    .collectLatest {
        // collectLatest cancels a check still running when another Joined arrives; other failures
        // come back as a Result, so they do not end this collection.
        messageReadMarkCoroutine(
            request = request,
            metadata = metadata,
            producer = producer
        )
    }
