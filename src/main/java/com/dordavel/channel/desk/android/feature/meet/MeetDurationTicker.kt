/*
 * Refreshes a Compose state with the meet's formatted elapsed time about three times a second.
 */
package com.dordavel.channel.desk.android.feature.meet

import androidx.compose.runtime.MutableState
import com.dordavel.channel.desk.android.model.api.LiveKitRoomMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.util2.TimeUtils2

// Keeps the formatted meet duration up to date until the scope is cancelled.
private suspend fun CoroutineScope.meetDurationTicker(
    metadata: LiveKitRoomMetadata,
    state: MutableState<String?>
) {
    while (true) {
        // A null duration from the metadata sets the state to null rather than skipping the
        // update.
        val duration = metadata.getMeetDurationMillisFromNow()?.toLong()?.let { TimeUtils2.formatDuration(it) }
        state.value = duration
        // The loop only ends when delay throws on cancellation.
        delay(333)
    }
}
