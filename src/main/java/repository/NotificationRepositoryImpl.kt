/*
 * Combines local notification state with a remote push diagnostics call. Diagnostics, the disabled
 * state and the do-not-disturb state are delegated to the local source, while push diagnostics for
 * a channel and Android id come from the remote source.
 */
package repository

import app.channel.remote.EvraDexApi
import app.device2.DiagnosticsSource
import com.dordavel.channel.desk.android.model.response.EvraDexResponse
import io.channel.desk.android.domain.model.push.Diagnostics
import diagnostics.DoNotDisturbState
import diagnostics.NotificationsDisabledState
import kotlinx.coroutines.flow.Flow

class NotificationRepositoryImpl(
    private val localNotificationDataSource: DiagnosticsSource,
    private val remoteNotificationDataSource: EvraDexApi
) : NotificationRepository {

    // Taken once when the repository is created and shared by every caller.
    private val diagnosticsFlow: Flow<Diagnostics> = localNotificationDataSource.getDiagnosticsFlow()

    /**
     * The backing field is initialised during construction, so the local source must be ready
     * before this repository is built.
     */
    override fun getDiagnosticsFlow(): Flow<Diagnostics> {
        return diagnosticsFlow
    }

    override fun postDiagnostics(diagnostics: Diagnostics) {
        localNotificationDataSource.postDiagnostics(diagnostics)
    }

    override fun getNotificationsDisabledState(): NotificationsDisabledState {
        return localNotificationDataSource.getNotificationsDisabledState()
    }

    override fun getDoNotDisturbState(): DoNotDisturbState {
        return localNotificationDataSource.getDoNotDisturbState()
    }

    override suspend fun getEvraDex(
        channelId: String,
        androidId: String
    ): EvraDexResponse {
        // This is the only call here that reaches the remote source, and the only suspending one;
        // every other method delegates to the local source without suspending.
        return remoteNotificationDataSource.getEvraDex(channelId, androidId)
    }
}
