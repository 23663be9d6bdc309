/*
 * Holds a channel's billing settings for serialization; every field has a default, so missing keys
 * still decode.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.ChannelEntity
import io.channel.desk.android.domain.enumerate.ServicePlan
import kotlinx.serialization.Serializable

@Serializable
data class BillSetting(
    val id: String = "",
    override val channelId: String = "",
    val servicePlan: ServicePlan? = null,
    val trialCouponId: String? = null,
    val reservation: ContractReservation? = null,
    val trialSystemUsed: Boolean = false,
    val updatedAt: Long? = null,
) : ChannelEntity {
    /**
     * True only when a trial coupon id is present; trialSystemUsed is not consulted here.
     */
    val isInTrial get() = trialCouponId != null

    // Falls back to the plan of a reserved plan change when no plan is set.
    val resolvedServicePlan get() = servicePlan ?: reservation?.planPatch?.servicePlan
}
