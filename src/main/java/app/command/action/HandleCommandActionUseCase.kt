/*
 * Runs an app command and turns the final action into an ActionResult. A command may answer with
 * another command, which is then executed in turn until a concrete action comes back.
 */
package app.command.action

import chat.command.CommandActionResult as ActionResult
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.ParamDefinition
import io.channel.desk.android.domain.model.Trigger
import repository.AppRepository

class HandleCommandActionUseCase(
    private val appStoreRepository: AppRepository,
) {
    suspend fun handle(
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String,
        appId: String,
        commandName: String,
        trigger: Trigger,
        input: Map<String, ParamDefinition.TypedValue<*>>,
    ): ActionResult = resolveAction(channelId, managerId, chatType, chatId, appId, commandName, trigger, input)

    private suspend fun resolveAction(
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String,
        appId: String,
        commandName: String,
        trigger: Trigger,
        input: Map<String, ParamDefinition.TypedValue<*>>,
    ): ActionResult {
        var action = appStoreRepository.executeCommand(channelId, chatType, chatId, appId, commandName, input, trigger)

        // Each hop uses the returned command's appId and name but keeps the original input and
        // trigger. The loop ends only when the repository returns something other than
        // Action.Command.
        while (action is Action.Command) {
            action = appStoreRepository.executeCommand(channelId, chatType, chatId, action.attributes.appId, action.attributes.name, input, trigger)
        }

        // Wam and Web actions are passed on to the caller. Submit and Default map to Undefined. Any
        // other Action subtype throws NoWhenBranchMatchedException.
        return when (action) {
            is Action.Wam -> ActionResult.Wam(action)
            is Action.Web -> ActionResult.Web(action)
            is Action.Submit, is Action.Default -> ActionResult.Undefined
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
