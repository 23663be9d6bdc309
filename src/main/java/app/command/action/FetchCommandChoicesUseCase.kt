/*
 * Asks AppRepository for the choices a command argument can take, given the chat context and the
 * arguments typed so far.
 */
package app.command.action

import app.autocomplete.AutoCompleteArg
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Choice
import repository.AppRepository

class FetchCommandChoicesUseCase(
    private val appStoreRepository: AppRepository,
) {
    suspend fun fetchChoices(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        appId: String,
        commandName: String,
        inputs: List<AutoCompleteArg>
    ): List<Choice> {
        // Returns the repository's list as is. Nothing here filters or caches the result, and
        // repository exceptions reach the caller.
        return appStoreRepository.getCommandChoices(
            channelId = channelId,
            chatType = chatType,
            chatId = chatId,
            appId = appId,
            commandName = commandName,
            inputs = inputs,
        )
    }
}
