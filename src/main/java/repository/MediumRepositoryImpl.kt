/*
 * Fetches a channel's mediums from the remote data source and keeps the latest results of the two
 * fetch-all calls in memory. getAllPrimitiveMediums, which excludes third-party mediums, refreshes
 * the pair cache, and getAllAppMediums, which passes false as the last flag, refreshes the app
 * cache. The cached getters return nothing useful until the matching fetch has run. The integrated
 * variants pass true and never touch either cache.
 */
package repository

import app.channel.remote.MediumDataSource
import app.extensions.replaceAll
import com.dordavel.channel.desk.android.model.api.Medium

class MediumRepositoryImpl(remoteMediumDataSource: MediumDataSource) : MediumRepository {
    private val remoteDataSource = remoteMediumDataSource
    /**
     * Holds the last primitive map flattened into key-medium pairs by Map.toList.
     */
    private var mediumPairs = mutableListOf<Pair<String, Medium>>()
    private var appMediums = mutableListOf<Medium>()

    override suspend fun refreshMediaMap(
        channelId: String
    ): Map<String, Medium> {
        val response = remoteDataSource.getPrimitiveMediums(channelId = channelId, integratedOnly = false)
        val mediums = response.mediums
        mediumPairs.clear()
        mediumPairs.replaceAll(mediums.toList())
        return mediums
    }

    override suspend fun fetchMediaList(
        channelId: String,
        featureType: String
    ): List<Medium> {
        return remoteDataSource.getMediums(channelId, featureType, true).mediums
    }

    override suspend fun refreshMediaList(
        channelId: String,
        featureType: String
    ): List<Medium> {
        val response = remoteDataSource.getMediums(channelId, featureType, false)
        val mediums = response.mediums
        appMediums.clear()
        appMediums.replaceAll(mediums)
        return mediums
    }

    /**
     * toList hands out a copy, so callers cannot change the cache.
     */
    override fun getCachedMedia(): List<Medium> = appMediums.toList()

    override fun getCachedMediaPairs(): List<Pair<String, Medium>> = mediumPairs.toList()

    override suspend fun fetchMediaMap(channelId: String): Map<String, Medium> {
        return remoteDataSource.getPrimitiveMediums(
            channelId = channelId,
            integratedOnly = true
        ).mediums
    }
}
