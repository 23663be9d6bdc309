/*
 * Fetches the channel's flag names from FeaturesApi and keeps the FeatureFlagKey entries that
 * appear among them.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.enumerate.FeatureFlagKey

import app.network5.DeskApi
import app.network5.FeaturesApi
import quadedex.serialNameOrNull

class FeatureFlagRemoteSourceImpl(
    private val channelApi: DeskApi,
    private val featureFlagApi: FeaturesApi,
) : FeatureFlagRemoteSource {
    override suspend fun getFeatureFlags(channelId: String): List<FeatureFlagKey> {
        val flags = featureFlagApi.getFeatures(channelId)

        // Keys are matched by serial name, falling back to "_Unknown". The result follows
        // FeatureFlagKey declaration order, and names with no key are dropped.
        return FeatureFlagKey.entries.filter { it.serialNameOrNull() ?: "_Unknown" in flags }
    }
}
