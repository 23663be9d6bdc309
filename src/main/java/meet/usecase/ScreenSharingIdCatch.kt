/*
 * Replaces an upstream failure with one null id, ignoring the cause.
 */
package meet.usecase

import kotlinx.coroutines.flow.FlowCollector
import model.ScreenSharingId

internal class ScreenSharingIdCatch {

    suspend operator fun invoke(collector: FlowCollector<ScreenSharingId?>, cause: Throwable) = collector.emit(null)
}
