/*
 * Fetches the macros for one chat, identified by channel, chat type and chat id.
 */
package popup.usecase

import com.dordavel.channel.desk.android.model.api.Macro
import io.channel.desk.android.domain.enumerate.ChatType
import repository.MacroRepository

class GetMacrosUseCase(private val macroRepository: MacroRepository) {

    /**
     * No dispatcher switch happens here, so the repository call runs in the caller's context.
     */
    suspend fun fetchMacros(
        channelId: String,
        chatType: ChatType,
        chatId: String,
    ): List<Macro> = macroRepository.getMacrosForChat(channelId, chatType, chatId)
}
