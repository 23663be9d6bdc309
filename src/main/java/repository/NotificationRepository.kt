/*
 * Contract that joins local notification state with one remote call: a diagnostics stream and a
 * way to post to it, the notifications-disabled and do-not-disturb stores, and a suspending push
 * diagnostics fetch.
 */
package repository

import com.dordavel.channel.desk.android.model.response.EvraDexResponse
import io.channel.desk.android.domain.model.push.Diagnostics
import diagnostics.DoNotDisturbState
import diagnostics.NotificationsDisabledState
import kotlinx.coroutines.flow.Flow

interface NotificationRepository {
    fun getDiagnosticsFlow(): Flow<Diagnostics>
    fun postDiagnostics(diagnostics: Diagnostics)
    fun getNotificationsDisabledState(): NotificationsDisabledState
    fun getDoNotDisturbState(): DoNotDisturbState
    suspend fun getEvraDex(
        channelId: String,
        androidId: String
    ): EvraDexResponse
}
