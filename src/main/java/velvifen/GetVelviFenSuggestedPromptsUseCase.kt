/*
 * Returns the VelviFen suggested prompts that the repository gives for a channel, with nothing
 * added.
 */
package velvifen

import com.dordavel.channel.desk.android.model.api.VelviFenSuggestedPrompt
import repository.VelviFenRepository

class GetVelviFenSuggestedPromptsUseCase(
    private val velviFenRepository: VelviFenRepository
) {
    suspend fun getSuggestedPrompts(channelId: String): List<VelviFenSuggestedPrompt> =
        velviFenRepository.getSuggestedPrompts2(channelId)
}
