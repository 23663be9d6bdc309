/*
 * Declares the app contract as suspend calls scoped by channel: listing apps and widgets,
 * resolving a widget's action, fetching choices for command inputs, and executing commands.
 */
package repository

import app.autocomplete.AutoCompleteArg
import com.dordavel.channel.desk.android.enumerate.AppScope
import com.dordavel.channel.desk.android.model.api.AppWidget
import com.dordavel.channel.desk.android.model.response.AppsResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.Choice
import io.channel.desk.android.domain.model.ParamDefinition
import io.channel.desk.android.domain.model.Trigger

/**
 * For commands, getCommandChoices takes the AutoCompleteArg inputs entered so far and returns
 * choices. executeCommand instead takes the final input as typed values keyed by string, together
 * with the Trigger, and returns an Action for the caller to handle.
 */
interface AppRepository {
    /**
     * Get list of apps with widgets in the channel
     */
    suspend fun getAppWidgets(channelId: String): List<AppWidget>

    /**
     * Get choices for a command input
     */
    suspend fun getCommandChoices(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        appId: String,
        commandName: String,
        inputs: List<AutoCompleteArg>
    ): List<Choice>

    /**
     * Get list of apps in channel
     */
    suspend fun getApps(
        channelId: String,
        scope: AppScope
    ): AppsResponse

    /**
     * Get the action of an app's widget
     */
    suspend fun getAppWidgetAction(
        channelId: String,
        appWidgetId: String,
        chatId: String,
        chatType: ChatType
    ): Action

    /**
     * Execute command in the chat
     */
    suspend fun executeCommand(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        appId: String,
        commandName: String,
        input: Map<String, ParamDefinition.TypedValue<*>>,
        trigger: Trigger
    ): Action
}
