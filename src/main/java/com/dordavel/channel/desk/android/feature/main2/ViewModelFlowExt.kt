/*
 * Turns a boolean skeleton signal into visibility events, holding back a hide until the minimum
 * display time has passed.
 */
package com.dordavel.channel.desk.android.feature.main2

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

// Once the skeleton is shown, keeps it visible for at least 300 ms before hiding it.
internal fun Flow<Boolean>.ensureSkeletonDuration(): Flow<Boolean> {
    return channelFlow {
        var startTime = 0L
        // collectLatest cancels a pending delayed hide when a newer value arrives, so showing
        // again during the delay means false is never sent.
        distinctUntilChanged().collectLatest { shouldShow ->
            if (shouldShow) {
                startTime = System.currentTimeMillis()
                send(true)
            } else {
                // Shown at 1000 ms and hidden at 1100 ms gives a 200 ms delay; a hide with no
                // earlier show measures from 0, so it is sent at once.
                val remainingTime = 300 - (System.currentTimeMillis() - startTime)
                if (remainingTime > 0) delay(remainingTime)
                send(false)
            }
        }
    }
}
