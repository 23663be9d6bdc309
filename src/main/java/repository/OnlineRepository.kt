/*
 * Declares access to online state for people of a given type in a channel, either as one-shot
 * suspending lists or as flows. Calls select everyone or a given set of ids, and refresh defaults
 * to false. The single-person flow emits null when no online record exists.
 */
package repository

import io.channel.desk.android.domain.model.Online
import kotlinx.coroutines.flow.Flow

interface OnlineRepository {
    suspend fun getOnlines(
        channelId: String,
        personType: String,
        refresh: Boolean = false,
    ): List<Online>

    suspend fun getOnlines(
        channelId: String,
        personType: String,
        personIds: List<String>,
        refresh: Boolean = false,
    ): List<Online>

    fun getOnline(
        channelId: String,
        personType: String,
        personId: String,
    ): Flow<Online?>

    fun getOnlinesFlow (
        channelId: String,
        personType: String,
        refresh: Boolean = false,
    ): Flow<List<Online>>

    fun getOnlinesByIdsFlow(
        channelId: String,
        personType: String,
        personIds: List<String>,
        refresh: Boolean = false,
    ): Flow<List<Online>>
}
