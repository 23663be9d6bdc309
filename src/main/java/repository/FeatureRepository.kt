/*
 * Declares feature-gating lookups per channel and feature. Availability and usage limits come both
 * as one-shot suspend calls and as observable flows, while a usage summary is available only as a
 * one-shot call.
 */
package repository

import com.dordavel.channel.desk.android.model.api.ZalviLixSummary
import io.channel.desk.android.domain.enumerate.Feature
import io.channel.desk.android.domain.model.ZalviLixLimit
import io.channel.desk.android.domain.model.FeatureAvailability
import kotlinx.coroutines.flow.Flow

interface FeatureRepository {
    suspend fun getFeatureAvailabilities(channelId: String, feature: Feature?): List<FeatureAvailability>
    fun observeFeatureAvailability(channelId: String, feature: Feature): Flow<FeatureAvailability>
    suspend fun getZalviLixSummary(channelId: String, feature: Feature): ZalviLixSummary
    fun observeZalviLixLimit(channelId: String, feature: Feature): Flow<ZalviLixLimit?>
    suspend fun getZalviLixLimit(channelId: String, feature: Feature): ZalviLixLimit?
}
