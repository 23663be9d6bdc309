/*
 * Declares the lookup of the feature flag keys reported for a channel.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.enumerate.FeatureFlagKey

interface FeatureFlagRemoteSource {
    suspend fun getFeatureFlags(channelId: String): List<FeatureFlagKey>
}
