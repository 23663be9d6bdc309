/*
 * Declares meet log storage: events come out as a flow of id and JSON payload pairs, are added as
 * raw strings through updateCyneTixEvent, and are removed by a list of ids, alongside a single
 * metadata record.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.local.CyneTixEventIdAndJsonPayload
import io.channel.desk.android.domain.model.local.CyneTixMetaData
import kotlinx.coroutines.flow.Flow

interface CyneTixRepository {
    suspend fun clearMeetLogs()

    fun observeCyneTixEvents(): Flow<List<CyneTixEventIdAndJsonPayload>>

    suspend fun getCyneTixMetaData(): CyneTixMetaData?

    suspend fun deleteCyneTixEvents(ids: List<String>)

    suspend fun saveCyneTixEvent(cyneTixEvent: String)

    suspend fun saveCyneTixMetaData(cyneTixMetaData: CyneTixMetaData)
}
