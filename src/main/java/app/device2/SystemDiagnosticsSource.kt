/*
 * Exposes push diagnostics as an in-memory stream, plus two snapshot checks of the system
 * notification state. postDiagnostics emits into a shared flow, and getDiagnosticsFlow returns
 * that same instance. The two state getters query the system each time they are called.
 */
package app.device2

import android.app.NotificationManager
import android.content.Context
import diagnostics.DoNotDisturbState
import diagnostics.NotificationsDisabledState
import io.channel.desk.android.domain.model.push.Diagnostics
import kotlinx.coroutines.flow.MutableSharedFlow
import app.chat.notification2.isChannelEnabled

internal class SystemDiagnosticsSource(
    private val context: Context
) : DiagnosticsSource {

    /**
     * No replay and one extra buffer slot: tryEmit never suspends, values posted with no
     * subscriber are lost, and a value posted while a subscriber's slot is full is dropped.
     */
    private val diagnosticsChannel = MutableSharedFlow<Diagnostics>(extraBufferCapacity = 1)
    private val diagnosticsFlow: MutableSharedFlow<Diagnostics> = diagnosticsChannel

    override fun postDiagnostics(diagnostics: Diagnostics) {
        diagnosticsChannel.tryEmit(diagnostics)
    }

    override fun getDiagnosticsFlow(): MutableSharedFlow<Diagnostics> = diagnosticsFlow

    override fun getNotificationsDisabledState(): NotificationsDisabledState {
        // isChannelEnabled answers true when the app's notifications are blocked.
        val disabled = context.isChannelEnabled()
        return NotificationsDisabledState(disabled)
    }

    override fun getDoNotDisturbState(): DoNotDisturbState {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // Example: filter ALL gives disabled true, so the returned state holds false; any other
        // filter, or a missing NotificationManager, gives true.
        val disabled = manager?.currentInterruptionFilter == NotificationManager.INTERRUPTION_FILTER_ALL
        return DoNotDisturbState(disabled.not())
    }
}
