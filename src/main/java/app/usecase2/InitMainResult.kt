/*
 * Bundles a channel, a manager and a list of feature flag keys into one immutable value.
 */
package app.usecase2

import com.dordavel.channel.desk.android.model.enumerate.FeatureFlagKey
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager

data class InitMainResult(
    val channel: Channel,
    val manager: Manager,
    val featureFlagKeys: List<FeatureFlagKey>,
)
