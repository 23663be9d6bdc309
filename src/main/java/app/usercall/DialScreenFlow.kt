/*
 * Emits a single dial-screen event into the collector after a 200 ms delay, and emits nothing when
 * dialScreenEnabled is false.
 */
package app.usercall

import app.error.Event2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun combineDial(
    collector: FlowCollector<Event2<Unit>>,
    dialScreenEnabled: Boolean
) {
    if (!dialScreenEnabled) return
    // Short pause before the dial screen event is emitted
    delay(200)
    collector.emit(Event2(Unit))
}
