/*
 * Serves the online status of a channel's managers or users from a local store, and can refresh
 * that store from a remote source first. The flow methods return the local observer; when refresh
 * is set, they use onStart to fetch remote data and save it locally before collection begins, so
 * the first emissions already reflect the fetched data. The suspend methods save the remote result
 * and then return it directly. Only the "manager" and "user" person types are ever fetched
 * remotely, and any other type reads the local store alone.
 */
package repository

import app.channel.remote.OnlineStatusSource
import io.channel.desk.android.domain.model.Online
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import app.teamchat.repository.OnlineRepository as LocalOnlineDataSource

class OnlineRepositoryImpl(
    private val localOnlineDataSource: LocalOnlineDataSource,
    private val remoteOnlineDataSource: OnlineStatusSource,
) : OnlineRepository {

    override fun getOnline(
        channelId: String,
        personType: String,
        personId: String
    ): Flow<Online?> {
        return localOnlineDataSource.observeOnline(channelId, personType, personId)
    }

    override fun getOnlinesFlow(
        channelId: String,
        personType: String,
        refresh: Boolean
    ): Flow<List<Online>> {
        val onlinesFlow = localOnlineDataSource.observeOnlines(channelId, personType)
        if (refresh) {
            return onlinesFlow
                .onStart {
                    // onStart runs on every collection, before the local flow subscribes, so each
                    // collector triggers its own remote fetch. A failed fetch reaches the
                    // collector, and the local flow never starts. Only managers are refreshed
                    // here; other types just observe local data.
                    if (personType == "manager") {
                        // Entries without a personId are left out of the id list but are still
                        // passed in as saved records.
                        val onlines = remoteOnlineDataSource.fetchOnlines(channelId).onlines
                        localOnlineDataSource.saveOnlinesByManagers(
                            channelId,
                            onlines.mapNotNull { it.personId },
                            onlines
                        )
                    }
                }
        }
        return onlinesFlow
    }

    override suspend fun getOnlines(
        channelId: String,
        personType: String,
        personIds: List<String>,
        refresh: Boolean
    ): List<Online> {
        // An empty id list skips the remote call and reads local data, since there is nothing to
        // request.
        val onlines = if (refresh && personIds.isNotEmpty()) {
            remoteOnlineDataSource.let {
                if (personType == "manager") {
                    it.fetchOnlinesByManagers(channelId, personIds).onlines
                } else if (personType == "user") {
                    it.fetchOnlinesByUsers(channelId, personIds).onlines
                } else {
                    // For a type other than manager or user, the refresh path reads local data,
                    // and the also block below saves nothing.
                    localOnlineDataSource.fetchOnlinesByIds(channelId, personType, personIds)
                }
            }.also {
                if (personType == "manager") {
                    localOnlineDataSource.saveOnlinesByManagers(
                        channelId,
                        personIds,
                        it
                    )
                } else if (personType == "user") {
                    localOnlineDataSource.saveOnlinesByUsers(
                        channelId,
                        personIds,
                        it
                    )
                }
            }
        } else {
            localOnlineDataSource.fetchOnlinesByIds(channelId, personType, personIds)
        }
        return onlines
    }

    override fun getOnlinesByIdsFlow(
        channelId: String,
        personType: String,
        personIds: List<String>,
        refresh: Boolean
    ): Flow<List<Online>> {
        val onlinesFlow = localOnlineDataSource.observeOnlinesByIds(channelId, personType, personIds)
        if (refresh) {
            return onlinesFlow
                .onStart {
                    // An empty id list and an unknown type both return from onStart without
                    // fetching, which leaves the flow purely local.
                    if (personIds.isEmpty()) return@onStart
                    val onlines = remoteOnlineDataSource.let {
                        if (personType == "manager") {
                            it.fetchOnlinesByManagers(channelId, personIds).onlines
                        } else if (personType == "user") {
                            it.fetchOnlinesByUsers(channelId, personIds).onlines
                        } else {
                            return@onStart
                        }
                    }
                    if (personType == "manager") {
                        localOnlineDataSource.saveOnlinesByManagers(
                            channelId,
                            personIds,
                            onlines
                        )
                    } else if (personType == "user") {
                        localOnlineDataSource.saveOnlinesByUsers(
                            channelId,
                            personIds,
                            onlines
                        )
                    }
                }
        }
        return onlinesFlow
    }

    override suspend fun getOnlines(
        channelId: String,
        personType: String,
        refresh: Boolean
    ): List<Online> {
        if (refresh) {
            if (personType == "manager") {
                val onlines = remoteOnlineDataSource.fetchOnlines(channelId).onlines
                // Fetching before deleting means a failed request leaves the old rows intact.
                // Deleting before saving drops managers that are absent from the fresh list.
                localOnlineDataSource.deleteOnlines(channelId, personType)
                localOnlineDataSource.saveOnlinesByManagers(
                    channelId,
                    onlines.mapNotNull { it.personId },
                    onlines
                )
                return onlines
            }
        }
        // This is reached without refresh, and also for any non-manager type even when refresh is
        // true.
        return localOnlineDataSource.fetchOnlines(channelId, personType)
    }
}
