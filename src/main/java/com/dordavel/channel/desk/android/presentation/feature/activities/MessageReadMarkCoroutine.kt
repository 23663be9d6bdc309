/*
 * Makes one fetch for the channel, reads the producer's current state, and compares the indexedAt
 * of the newest item on each side (both lists are newest first), so the producer is told to start
 * over only when the server side is ahead.
 */
package com.dordavel.channel.desk.android.presentation.feature.activities

import activities2.ActivitiesMetadata
import activities2.ActivitiesScreenStatePrototype
import app.activities.ActivitiesRequestUseCase
import app.extensions.ProducerScopeWrapper
import chat.activity.ActivityAction
import java.util.concurrent.CancellationException

// Reloads the activities when the server holds a newer message than the local state.
// Cancellation is rethrown; any other failure is wrapped in the returned Result.
internal suspend fun messageReadMarkCoroutine(
    request: ActivitiesRequestUseCase,
    metadata: ActivitiesMetadata,
    producer: ProducerScopeWrapper<ActivityAction, ActivitiesScreenStatePrototype>
) = try {
    val activities = request.fetchActivities(metadata.channelId, null, 1)
    val currentState = with(producer) { produceResult() }
    val localLastActivity = currentState.prototypeItems.firstOrNull()?.indexedMessage?.indexedAt
    val serverLastActivity = activities.items.firstOrNull()?.indexedMessage?.indexedAt
    // A null server value never sends Start; for example local null with server 5 sends Start,
    // local 4 with server 5 sends Start, and local 5 with server 5 sends nothing.
    if (serverLastActivity != null &&
        (localLastActivity == null || localLastActivity < serverLastActivity)
    ) {
        producer.send(ActivityAction.Start)
    }
    // The fetched page is returned whether or not Start was sent.
    Result.success(activities)
} catch (e: CancellationException) {
    // The Throwable catch below would otherwise swallow cancellation, and a caller such as
    // collectLatest could not stop this coroutine.
    throw e
} catch (e: Throwable) {
    Result.failure(e)
}
