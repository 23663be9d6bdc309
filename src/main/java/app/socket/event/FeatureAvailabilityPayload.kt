/*
 * Carries a FeatureAvailability with its action; it overrides neither version nor updatedAt, so
 * isNewerThan returns true only through the Delete rule.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.FeatureAvailability

data class FeatureAvailabilityPayload(
    override val socketMessageAction: MessageAction,
    val featureAvailability: FeatureAvailability
) : ActionPayload, SocketPayload {
    override val key: String
        get() = "featureAvailability_${featureAvailability.id}"
}
