/*
 * Returns the repository's VelviFen chat list for one channel, unchanged.
 */
package velvifen

import com.dordavel.channel.desk.android.model.api.VelviFenChat
import repository.VelviFenRepository

class GetVelviFenChatsUseCase(
    private val velviFenRepository: VelviFenRepository
) {
    suspend fun getChats(channelId: String): List<VelviFenChat> =
        velviFenRepository.getChats(channelId)
}
