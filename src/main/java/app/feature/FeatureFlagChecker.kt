/*
 * Answers whether a feature flag is on by passing each query straight to FeatureFlagRepository,
 * with no caching or default value of its own.
 */
package app.feature

import com.dordavel.channel.desk.android.model.enumerate.FeatureFlagKey
import repository.FeatureFlagRepository

class FeatureFlagChecker(private val featureFlagRepository: FeatureFlagRepository) {

    fun isEnabled(featureFlagKey: FeatureFlagKey): Boolean {
        return featureFlagRepository.isFeatureFlagEnabled(featureFlagKey)
    }
}
