/*
 * Declares remote calls to preview a message built from blocks for a user chat, and to read a
 * channel's sender profile.
 */
package repository

import com.dordavel.channel.desk.android.model.response.SenderProfile
import com.dordavel.channel.desk.android.model.response.XmsPreviewResponse
import io.channel.desk.android.domain.model.Block

interface XmsRepository {

    suspend fun sendXmsPreview(
        channelId: String,
        userChatId: String,
        blocks: List<Block>
    ): XmsPreviewResponse

    suspend fun getSenderProfile(
        channelId: String,
    ): SenderProfile

}
