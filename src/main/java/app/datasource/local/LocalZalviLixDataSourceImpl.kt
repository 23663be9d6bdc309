/*
 * Exposes a channel's feature availability and usage limits from a local DAO as a feature
 * repository, converting between domain models and entities in both directions. Reads are flows
 * keyed by channel id and feature that convert each emitted entity. Deletes take a single record
 * id, and saves insert a converted entity.
 */
package app.datasource.local

import app.data.dao.FeatureDao
import app.entity.toZalviLixLimit
import app.entity.toZalviLixLimitEntity
import app.entity.toFeatureAvailability
import app.entity.toFeatureAvailabilityEntity
import app.teamchat.repository.FeatureRepository
import io.channel.desk.android.domain.enumerate.Feature
import io.channel.desk.android.domain.model.ZalviLixLimit
import io.channel.desk.android.domain.model.FeatureAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalZalviLixDataSourceImpl(
    private val zalviLixDao: FeatureDao
) : FeatureRepository {

    override fun observeFeatureAvailability(channelId: String, feature: Feature): Flow<FeatureAvailability?> {
        // A null emission, meaning no stored availability, is passed through as null.
        return zalviLixDao.observeAvailability(channelId, feature).map { it?.toFeatureAvailability() }
    }

    override fun observeZalviLixLimit(channelId: String, feature: Feature): Flow<ZalviLixLimit?> {
        // A null emission, meaning no stored limit, is passed through as null rather than
        // converted.
        return zalviLixDao.observeUsageLimit(channelId, feature).map { it?.toZalviLixLimit() }
    }

    override suspend fun deleteFeatureAvailability(id: String) {
        zalviLixDao.deleteById(id)
    }

    override suspend fun deleteZalviLixLimit(id: String) {
        zalviLixDao.deleteUsageLimitById(id)
    }

    override suspend fun saveFeatureAvailability(featureAvailability: FeatureAvailability) {
        zalviLixDao.insertAvailability(featureAvailability.toFeatureAvailabilityEntity())
    }

    override suspend fun saveZalviLixLimit(zalviLixLimit: ZalviLixLimit) {
        zalviLixDao.insertUsageLimit(zalviLixLimit.toZalviLixLimitEntity())
    }
}
