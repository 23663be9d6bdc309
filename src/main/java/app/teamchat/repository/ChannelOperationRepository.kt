/*
 * Declares channel operation storage: operations are replaced in bulk, updated or deleted singly,
 * and read through flows or a lookup by channel and operation id.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.ChannelOperation
import kotlinx.coroutines.flow.Flow

interface ChannelOperationRepository {
    fun observeChannelOperations(channelId: String): Flow<List<ChannelOperation>>

    /**
     * Unlike getChannelOperation, this flow takes only a channel id and emits at most one
     * operation rather than the list from observeChannelOperations.
     */
    fun observeChannelOperation(channelId: String): Flow<ChannelOperation?>

    suspend fun fetchChannelOperation(channelId: String, id: String): ChannelOperation?

    suspend fun saveChannelOperations(channelOperations: List<ChannelOperation>)

    suspend fun deleteChannelOperation(id: String)

    suspend fun saveChannelOperation(channelOperation: ChannelOperation)
}
