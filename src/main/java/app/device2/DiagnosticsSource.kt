package app.device2

import diagnostics.DoNotDisturbState
import diagnostics.NotificationsDisabledState
import io.channel.desk.android.domain.model.push.Diagnostics
import kotlinx.coroutines.flow.Flow

/** Provides diagnostics data. */
interface DiagnosticsSource {
    /** Posts diagnostics updates. */
    fun postDiagnostics(diagnostics: Diagnostics)

    /** Returns a stream of diagnostics updates. */
    fun getDiagnosticsFlow(): Flow<Diagnostics>

    /** Returns the notifications-disabled state. */
    fun getNotificationsDisabledState(): NotificationsDisabledState

    /** Returns the do-not-disturb state. */
    fun getDoNotDisturbState(): DoNotDisturbState
}
