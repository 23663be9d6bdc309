/*
 * Forwards FrontAlf rule and task lookups to the remote source and unwraps the field each caller
 * needs from the response wrapper.
 */
package repository

import app.channel.remote.FrontAlfRemoteSource
import com.dordavel.channel.desk.android.model.api.FrontAlfRule
import com.dordavel.channel.desk.android.model.api.FrontAlfTask

/**
 * Implementation of FrontAlfRepository.
 * Bridges data source with the repository interface.
 */
class FrontAlfRepositoryImpl(
    private val frontAlfDataSource: FrontAlfRemoteSource
) : FrontAlfRepository {

    override suspend fun getFrontAlfRules2(
        channelId: String,
        ids: List<String>
    ): List<FrontAlfRule> {
        // Returns the frontAlfRules field of the response for the given ids.
        return frontAlfDataSource.getFrontAlfRules(channelId, ids).frontAlfRules
    }

    /**
     * Declares a non-null FrontAlfTask, which narrows the interface's nullable return type as
     * Kotlin allows for an override.
     */
    override suspend fun getFrontAlfTask2(
        channelId: String,
        id: String
    ): FrontAlfTask {
        return frontAlfDataSource.getFrontAlfTask(channelId, id).frontAlfTask
    }
}
