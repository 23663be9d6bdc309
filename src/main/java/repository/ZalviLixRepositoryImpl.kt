/*
 * Serves feature availability and bill usage data by combining a remote source with a local store.
 * The observe methods read only from the local store, while the get methods call the remote
 * source. For availabilities and usage limits, the get methods also save the results locally, so
 * those Flows can emit them. The usage summary is returned without being stored. Within this
 * class, only getFeatureAvailabilities and getZalviLixLimit write to the local store.
 */
package repository

import com.dordavel.channel.desk.android.model.api.ZalviLixSummary
import io.channel.desk.android.domain.enumerate.Feature
import io.channel.desk.android.domain.model.ZalviLixLimit
import io.channel.desk.android.domain.model.FeatureAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import app.teamchat.repository.FeatureRepository as LocalBillUsageDataSource
import app.channel.remote.ZalviLixDataSource

class ZalviLixRepositoryImpl(
    private val remoteZalviLixDataSource: ZalviLixDataSource,
    private val localZalviLixDataSource: LocalBillUsageDataSource,
) : FeatureRepository {
    override fun observeFeatureAvailability(channelId: String, feature: Feature): Flow<FeatureAvailability> {
        return localZalviLixDataSource.observeFeatureAvailability(channelId, feature).filterNotNull()
    }

    override fun observeZalviLixLimit(channelId: String, feature: Feature): Flow<ZalviLixLimit?> {
        return localZalviLixDataSource.observeZalviLixLimit(channelId, feature)
    }

    override suspend fun getFeatureAvailabilities(channelId: String, feature: Feature?): List<FeatureAvailability> {
        // onEach saves each returned availability one at a time and then returns the same list, so
        // an empty list saves nothing and returns empty.
        return remoteZalviLixDataSource.getFeatureAvailabilities(channelId, feature).currentAvailabilities.onEach { featureAvailability ->
            localZalviLixDataSource.saveFeatureAvailability(featureAvailability)
        }
    }

    override suspend fun getZalviLixSummary(channelId: String, feature: Feature): ZalviLixSummary {
        return remoteZalviLixDataSource.getZalviLixSummary(channelId, feature).currentUsageSummary
    }

    override suspend fun getZalviLixLimit(channelId: String, feature: Feature): ZalviLixLimit? {
        // When the response carries no zalviLixLimit, the ?.also block is skipped, nothing is
        // saved and null is returned.
        return remoteZalviLixDataSource.getZalviLixLimit(channelId, feature).zalviLixLimit?.also { zalviLixLimit ->
            localZalviLixDataSource.saveZalviLixLimit(zalviLixLimit)
        }
    }
}
