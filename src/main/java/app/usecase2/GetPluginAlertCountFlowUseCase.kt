/*
 * Combines the two unread counts kept in preferences into one PluginAlertCount, emitting again
 * whenever either changes; nothing is emitted until both have emitted once.
 */
package app.usecase2

import app.model.PluginAlertCount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import repository.AppPreferences

class GetPluginAlertCountFlowUseCase(
    private val preferenceRepository: AppPreferences
) {
    operator fun invoke(): Flow<PluginAlertCount> {
        return combine(
            preferenceRepository.observeUnreadMessageCount(),
            preferenceRepository.observeUnreadCount()
        ) { count, customChat ->
            PluginAlertCount(count, customChat)
        }
    }
}
