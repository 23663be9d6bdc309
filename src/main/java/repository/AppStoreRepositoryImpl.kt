/*
 * Implements the app repository by forwarding each call straight to an AppWidgetSource. It lists
 * apps and widgets for a channel, resolves a widget's action in a chat, runs an app command, and
 * asks a command for autocomplete choices. Nothing is cached, retried or caught, so any error
 * thrown by the source reaches the caller unchanged.
 */
package repository

import com.dordavel.channel.desk.android.enumerate.AppScope
import com.dordavel.channel.desk.android.model.api.AppWidget
import com.dordavel.channel.desk.android.model.response.AppsResponse

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.Choice
import io.channel.desk.android.domain.model.ParamDefinition
import io.channel.desk.android.domain.model.Trigger

import app.autocomplete.AutoCompleteArg

import app.channel.remote.AppWidgetSource

class AppStoreRepositoryImpl(
    private val remoteAppStoreDataSource: AppWidgetSource,
) : AppRepository {
    override suspend fun getApps(
        channelId: String,
        scope: AppScope,
    ): AppsResponse {
        return remoteAppStoreDataSource.fetchApps(
            channelId,
            scope
        )
    }

    override suspend fun getAppWidgets(
        channelId: String
    ): List<AppWidget> {
        return remoteAppStoreDataSource.fetchAppWidgets(channelId)
    }

    /**
     * Returns whatever Action the source resolves for this widget in the given chat, passing the
     * chat id and ChatType through as they are.
     */
    override suspend fun getAppWidgetAction(
        channelId: String,
        appWidgetId: String,
        chatId: String,
        chatType: ChatType
    ): Action {
        return remoteAppStoreDataSource.fetchAppWidgetAction(
            channelId,
            appWidgetId,
            chatId,
            chatType
        )
    }

    /**
     * The input map, with its string keys and typed values, is passed on unvalidated together with
     * the trigger, so checking inputs against the command's parameters is left to the source.
     */
    override suspend fun executeCommand(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        appId: String,
        commandName: String,
        input: Map<String, ParamDefinition.TypedValue<*>>,
        trigger: Trigger
    ): Action {
        return remoteAppStoreDataSource.runAppCommand(
            channelId,
            chatType,
            chatId,
            appId,
            commandName,
            input,
            trigger
        )
    }

    override suspend fun getCommandChoices(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        appId: String,
        commandName: String,
        inputs: List<AutoCompleteArg>,
    ): List<Choice> {
        // Only the choices list from the source's reply is returned, and every other field of that
        // reply is dropped here.
        return remoteAppStoreDataSource.fetchAppCommandChoices(
            channelId,
            chatType,
            chatId,
            appId,
            commandName,
            inputs,
        ).choices
    }
}
