/*
 * Loads one chat's messages together with their tool results from the repository, returned as a
 * Pair.
 */
package velvifen

import com.dordavel.channel.desk.android.model.api.VelviFenMessage
import com.dordavel.channel.desk.android.model.api.ToolResult
import repository.VelviFenRepository

class GetVelviFenMessagesUseCase(
    private val velviFenRepository: VelviFenRepository
) {
    /**
     * The repository supplies messages and tool results in one call, and both lists are handed
     * back as they are.
     */
    suspend fun getMessages(
        channelId: String,
        chatId: String
    ): Pair<List<VelviFenMessage>, List<ToolResult>> =
        velviFenRepository.getMessagesWithToolResults(channelId, chatId)
}
