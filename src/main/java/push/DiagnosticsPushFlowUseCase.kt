/*
 * Streams the diagnostics of pushes as they arrive on this device, so a test push can be seen
 * coming back.
 */
package push

import io.channel.desk.android.domain.model.push.Diagnostics
import kotlinx.coroutines.flow.Flow
import repository.NotificationRepository

class DiagnosticsPushFlowUseCase(
    private val notificationRepository: NotificationRepository,
) {
    fun getDiagnosticsPushFlow(): Flow<Diagnostics> = notificationRepository.getDiagnosticsFlow()
}
