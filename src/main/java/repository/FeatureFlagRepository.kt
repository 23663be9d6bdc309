/*
 * Loading flag keys suspends and takes a channelId, but checking one flag is a plain
 * non-suspending call that takes no channelId.
 */
package repository

import com.dordavel.channel.desk.android.model.enumerate.FeatureFlagKey

interface FeatureFlagRepository {
    suspend fun getFeatureFlagKeys(channelId: String): List<FeatureFlagKey>
    fun isFeatureFlagEnabled(featureFlagKey: FeatureFlagKey): Boolean
}
