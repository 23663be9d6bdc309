/*
 * Declares storage for two per-channel, per-feature records, feature availability and bill usage
 * limits, each observed as a nullable flow keyed by channel id and Feature and replaced one record
 * at a time.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.enumerate.Feature
import io.channel.desk.android.domain.model.ZalviLixLimit
import io.channel.desk.android.domain.model.FeatureAvailability
import kotlinx.coroutines.flow.Flow

interface FeatureRepository {
    fun observeFeatureAvailability(channelId: String, feature: Feature): Flow<FeatureAvailability?>

    fun observeZalviLixLimit(channelId: String, feature: Feature): Flow<ZalviLixLimit?>

    /**
     * Deletion takes a record id rather than the channel and Feature pair used for observing.
     */
    suspend fun deleteFeatureAvailability(id: String)

    suspend fun deleteZalviLixLimit(id: String)

    suspend fun saveFeatureAvailability(featureAvailability: FeatureAvailability)

    suspend fun saveZalviLixLimit(zalviLixLimit: ZalviLixLimit)
}
