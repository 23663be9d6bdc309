/*
 * Keeps the flag list from the latest remote fetch in memory and answers enabled checks against
 * it.
 */
package repository

import com.dordavel.channel.desk.android.model.enumerate.FeatureFlagKey
import app.channel.remote.FeatureFlagRemoteSource

internal class FeatureFlagRepositoryImpl(
    private val remoteFeatureFlagDataSource: FeatureFlagRemoteSource
) : FeatureFlagRepository {

    // Flags from the most recent fetch
    private var featureFlags: List<FeatureFlagKey> = emptyList()

    override suspend fun getFeatureFlagKeys(channelId: String): List<FeatureFlagKey> {
        featureFlags = remoteFeatureFlagDataSource.getFeatureFlags(channelId)
        return featureFlags
    }

    override fun isFeatureFlagEnabled(featureFlagKey: FeatureFlagKey): Boolean {
        // Until getFeatureFlagKeys has completed once, this always returns false because the list
        // starts empty.
        return featureFlags.contains(featureFlagKey)
    }
}
