/*
 * Loads a channel's apps and commands for one scope and pairs each command with the app that owns
 * it.
 */
package app.command.action

import chat.command.AppCommand
import com.dordavel.channel.desk.android.enumerate.AppScope
import repository.AppRepository

class GetAppsCommandsUseCase(
    private val appStoreRepository: AppRepository,
) {
    suspend operator fun invoke(channelId: String, scope: AppScope): List<AppCommand> {
        val (apps, commands) = appStoreRepository.getApps(channelId, scope)

        // Commands whose appId matches no loaded app are dropped. If app ids repeat, find uses the
        // first match.
        return commands.mapNotNull { command ->
            apps.find { it.id == command.appId }?.let { app ->
                AppCommand(
                    app = app,
                    command = command,
                )
            }
        }
    }
}
