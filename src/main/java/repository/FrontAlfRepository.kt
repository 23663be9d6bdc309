package repository

import com.dordavel.channel.desk.android.model.api.FrontAlfRule
import com.dordavel.channel.desk.android.model.api.FrontAlfTask

/**
 * Repository interface for FrontAlf data access.
 */
interface FrontAlfRepository {

    /**
     * Fetches FrontAlf rules by their IDs.
     */
    suspend fun getFrontAlfRules2(
        channelId: String,
        ids: List<String>
    ): List<FrontAlfRule>

    /**
     * Fetches a single FrontAlf task by its ID.
     */
    suspend fun getFrontAlfTask2(
        channelId: String,
        id: String
    ): FrontAlfTask?
}
