/*
 * Maps the app-widget and app-command operations onto two APIs: widget installations come from
 * DeskApi, while listing apps, triggering widgets, and running or auto-completing commands go
 * through AppsApi. Each chat-bound call wraps the chat id and ChatType into the body the endpoint
 * expects. Command calls also attach the locale code, which is read from FormatUtils at the moment
 * of each call.
 */
package app.channel.remote

import app.autocomplete.AutoCompleteArg
import app.network5.AppsApi
import app.network5.DeskApi
import app.util2.FormatUtils2
import com.dordavel.channel.desk.android.enumerate.AppScope
import com.dordavel.channel.desk.android.model.api.AppWidget
import com.dordavel.channel.desk.android.model.request_body.CallCommandAutoCompleteRequestBody
import com.dordavel.channel.desk.android.model.request_body.CallCommandRequestBody
import com.dordavel.channel.desk.android.model.request_body.TriggerAppWidgetRequestBody
import com.dordavel.channel.desk.android.model.response.AppsResponse
import com.dordavel.channel.desk.android.model.response.ChoicesResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.AnyMap
import io.channel.desk.android.domain.model.ParamDefinition
import io.channel.desk.android.domain.model.Trigger

class AppStoreDataSourceImpl(
    private val appStoreApi: AppsApi,
    private val channelApi: DeskApi,
) : AppWidgetSource {
    override suspend fun fetchAppWidgets(
        channelId: String,
    ): List<AppWidget> {
        // Only the appWidgetInstallations part of the installations response is returned.
        return channelApi.getAppInstallations(channelId).appWidgetInstallations
    }

    /**
     * The entered arguments travel in one body with the chat reference and the locale code, and
     * the ChoicesResponse is returned unchanged.
     */
    override suspend fun fetchAppCommandChoices(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        appId: String,
        commandName: String,
        inputs: List<AutoCompleteArg>
    ): ChoicesResponse = appStoreApi.autoCompleteCommand(
        channelId = channelId,
        appId = appId,
        commandName = commandName,
        callCommandAutoCompleteRequestBody = CallCommandAutoCompleteRequestBody(
            chat = CallCommandAutoCompleteRequestBody.Input(
                id = chatId,
                type = chatType
            ),
            language = FormatUtils2.getDeviceLanguage(),
            input = inputs
        )
    )

    override suspend fun fetchApps(
        channelId: String,
        scope: AppScope
    ): AppsResponse {
        // The AppScope enum is turned into its query-string form by toQueryValue before the
        // request is made.
        return appStoreApi.getApps(
            channelId = channelId,
            scope = scope.toQueryValue()
        )
    }

    /**
     * Triggers the widget for the given chat and returns the resulting Action; the body carries
     * only the chat id and type.
     */
    override suspend fun fetchAppWidgetAction(
        channelId: String,
        appWidgetId: String,
        chatId: String,
        chatType: ChatType
    ): Action = appStoreApi.triggerAppWidget(
        channelId = channelId,
        appWidgetId = appWidgetId,
        triggerAppWidgetRequestBody = TriggerAppWidgetRequestBody(
            chat = TriggerAppWidgetRequestBody.Chat(
                id = chatId,
                type = chatType
            )
        )
    )

    override suspend fun runAppCommand(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        appId: String,
        commandName: String,
        input: Map<String, ParamDefinition.TypedValue<*>>,
        trigger: Trigger
    ): Action {
        // Strips each TypedValue down to its raw value, because the request takes plain values;
        // for example {"count" -> TypedValue holding 5} becomes {"count" -> 5}, and the keys stay
        // as given.
        val anyMap = AnyMap(input.mapValues { (_, value) -> value.value })
        return appStoreApi.runCommand(
            channelId = channelId,
            appId = appId,
            commandName = commandName,
            callCommandRequestBody = CallCommandRequestBody(
                chat = CallCommandRequestBody.Input(
                    id = chatId,
                    type = chatType
                ),
                input = anyMap,
                language = FormatUtils2.getDeviceLanguage(),
                trigger = trigger
            )
        )
    }
}
