/*
 * Declares the remote calls behind app widgets and app commands in a channel. Widgets and apps can
 * be listed, with apps filtered by an AppScope. A widget can be resolved to an Action for a given
 * chat. An app command can either be asked for argument choices or be run, and running it also
 * yields an Action. Every call that concerns a chat names it by chatType and chatId.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.enumerate.AppScope
import com.dordavel.channel.desk.android.model.api.AppWidget
import com.dordavel.channel.desk.android.model.response.AppsResponse
import com.dordavel.channel.desk.android.model.response.ChoicesResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.ParamDefinition
import io.channel.desk.android.domain.model.Trigger
import app.autocomplete.AutoCompleteArg

interface AppWidgetSource {
    suspend fun fetchAppWidgets(channelId: String): List<AppWidget>

    /**
     * Asks for the choices an app command offers, given the command's current inputs as
     * AutoCompleteArg values.
     */
    suspend fun fetchAppCommandChoices(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        appId: String,
        commandName: String,
        inputs: List<AutoCompleteArg>,
    ): ChoicesResponse

    suspend fun fetchApps(
        channelId: String,
        scope: AppScope,
    ): AppsResponse

    /**
     * Resolves one widget to the Action it performs in the given chat.
     */
    suspend fun fetchAppWidgetAction(
        channelId: String,
        appWidgetId: String,
        chatId: String,
        chatType: ChatType,
    ): Action

    /**
     * input maps String keys to ParamDefinition.TypedValue values of any type, and trigger is
     * passed along with the run.
     */
    suspend fun runAppCommand(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        appId: String,
        commandName: String,
        input: Map<String, ParamDefinition.TypedValue<*>>,
        trigger: Trigger,
    ): Action
}
