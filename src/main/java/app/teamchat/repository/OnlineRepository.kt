/*
 * Declares presence storage where each Online is keyed by channel id, a person type given as a
 * plain string, and a person id; queries narrow from everyone of a type down to a list of ids or
 * one person.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.Online
import kotlinx.coroutines.flow.Flow

interface OnlineRepository {
    fun observeOnline(channelId: String, personType: String, personId: String): Flow<Online?>

    fun observeOnlines(channelId: String, personType: String): Flow<List<Online>>

    suspend fun fetchOnlines(channelId: String, personType: String): List<Online>

    /**
     * Replacement is split by person kind: managers and users each have their own call taking the
     * ids to replace alongside the new Online records, while replaceOnline writes one record.
     */
    suspend fun saveOnlinesByManagers(channelId: String, managerIds: List<String>, onlines: List<Online>?)

    suspend fun fetchOnlinesByIds(channelId: String, personType: String, personIds: List<String>): List<Online>

    suspend fun deleteOnlines(channelId: String, personType: String)

    suspend fun fetchOnline(channelId: String, personType: String, personId: String): Online?

    suspend fun saveOnlinesByUsers(channelId: String, userIds: List<String>, onlines: List<Online>?)

    suspend fun saveOnline(online: Online)

    fun observeOnlinesByIds(channelId: String, personType: String, personIds: List<String>): Flow<List<Online>>

    suspend fun deleteOnline(channelId: String, personType: String, personId: String)
}
