/*
 * Adapts a channel operation DAO to the channel operation repository, converting between stored
 * entities and domain models in both directions. Reads return flows that re-map every DAO
 * emission, while saves and deletes are suspend calls that convert first and then pass straight to
 * the DAO.
 */
package app.datasource.local

import app.data.dao.ChannelOperationDao
import app.entity.toChannelOperation
import app.entity.toChannelOperationEntity
import app.teamchat.repository.ChannelOperationRepository
import io.channel.desk.android.domain.model.ChannelOperation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalChannelOperationDataSourceImpl(
    private val dao: ChannelOperationDao,
) : ChannelOperationRepository {
    override fun observeChannelOperations(channelId: String): Flow<List<ChannelOperation>> {
        return dao.observeOperationList(channelId).map { list ->
            list.map { it.toChannelOperation() }
        }
    }

    override fun observeChannelOperation(channelId: String): Flow<ChannelOperation?> {
        // A null emission stays null instead of being skipped, so observers learn when no
        // operation is stored.
        return dao.observeOperations(channelId).map { it?.toChannelOperation() }
    }

    override suspend fun fetchChannelOperation(channelId: String, id: String): ChannelOperation? =
        dao.findOperation(channelId, id)?.toChannelOperation()

    override suspend fun saveChannelOperations(channelOperations: List<ChannelOperation>) {
        dao.saveOperations(channelOperations.map { it.toChannelOperationEntity() })
    }

    override suspend fun deleteChannelOperation(id: String) {
        // Deletes by operation id alone, with no channel id, unlike the fetch above.
        dao.deleteOperation(id)
    }

    override suspend fun saveChannelOperation(channelOperation: ChannelOperation) {
        dao.saveOperation(channelOperation.toChannelOperationEntity())
    }
}
