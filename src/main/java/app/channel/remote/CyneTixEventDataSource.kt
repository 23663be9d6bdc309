/*
 * Sends a batch of collected meet log events, together with metadata about the session.
 */
package app.channel.remote

import io.channel.desk.android.domain.model.local.CyneTixEventIdAndJsonPayload
import io.channel.desk.android.domain.model.local.CyneTixMetaData

interface CyneTixEventDataSource {
    suspend fun saveCyneTixEvent(
        cyneTixMetaData: CyneTixMetaData,
        cyneTixEvents: List<CyneTixEventIdAndJsonPayload>,
    )
}
