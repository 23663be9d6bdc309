/*
 * Filters an AudioLevel flow down to values whose event is UserAudioLevelUpdated. Each match is
 * forwarded unchanged through a wrapping collector, while all other events are silently dropped
 * and collection of the upstream continues.
 */
package meet.usecase

import app.meet.model.AudioLevel
import app.meet.model.AudioLevelEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserAudioLevelFlow(private val flow: Flow<AudioLevel>) : Flow<AudioLevel> {

    override suspend fun collect(collector: FlowCollector<AudioLevel>) {
        flow.collect(UserAudioLevelCollector(collector))
    }

    private class UserAudioLevelCollector(
        private val collector: FlowCollector<AudioLevel>
    ) : FlowCollector<AudioLevel> {

        override suspend fun emit(value: AudioLevel) {
            if (value.event == AudioLevelEvent.UserAudioLevelUpdated) {
                collector.emit(value)
            }
        }
    }
}
