/*
 * Clears the signed-in state at logout inside one coroutineScope. Preference values are reset and
 * the stored auth token and session id are read first. The repository cleanup calls then run
 * concurrently as async children, each wrapped in runCatching so one failure does not cancel the
 * others. After all of them finish, the socket is disconnected, analytics are reset and the
 * preference cache is cleared last.
 */
package usecase

import account.socket.AccountSocketConnectionManager
import com.dordavel.channel.desk.android.util.mixpanel.MixpanelInitializer
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import repository.AccountRepository
import repository.AppPreferences
import repository.AttachmentRepository
import repository.AuthRepository
import repository.MobiusSnapshotRepository
import repository.RecentChatRepository

class LogoutUseCase(
    private val accountRepository: AccountRepository,
    private val appStoreAuthTokenRepository: AuthRepository,
    private val recentChatRepository: RecentChatRepository,
    private val preferenceRepository: AppPreferences,
    private val attachmentRepository2: AttachmentRepository,
    private val mobiusInputSnapshotRepository: MobiusSnapshotRepository,
    private val accountSocketConnectionManager: AccountSocketConnectionManager
) {

    suspend fun logout() {
        coroutineScope {
            preferenceRepository.setBadgeCount(0)
            preferenceRepository.setChatListSort(0)
            preferenceRepository.setFontScale(0)

            // Read up front, before the concurrent clears and the clearCache call below.
            val authToken = preferenceRepository.getAuthToken()
            val sessionId = preferenceRepository.getSessionId()

            val deleteTokenDeferred = async {
                // Only attempted when an auth token is stored
                if (!authToken.isNullOrEmpty()) {
                    // A failure is captured as a Result and discarded, so logout carries on.
                    runCatching {
                        accountRepository.updateLocalSetting(sessionId)
                    }
                }
            }
            val deleteRecentChatDeferred = async { runCatching { recentChatRepository.clearRecentChats() } }
            // Wrapped in runCatching, so an exception here is discarded and the later steps
            // still run.
            runCatching { attachmentRepository2.clearAttachments() }
            val clearSnapshotsDeferred = async { runCatching { mobiusInputSnapshotRepository.clearAllSnapshots() } }

            val deferredAuthToken = async { runCatching { appStoreAuthTokenRepository.clearAuthToken() } }

            awaitAll(
                deleteTokenDeferred,
                deleteRecentChatDeferred,
                clearSnapshotsDeferred,
                deferredAuthToken,
            )
            // Runs only after every async step has completed.
            accountSocketConnectionManager.disconnect()
            MixpanelInitializer.reset()
            preferenceRepository.clearCache()
        }
    }
}
