/*
 * Immutable record of a channel's billing settings; only id, channelId and trialSystemUsed are
 * always present, the rest nullable.
 */
package app.entity

import io.channel.desk.android.domain.enumerate.ServicePlan
import io.channel.desk.android.domain.model.ContractReservation

data class BillSettingEntity(
    val id: String,

    val channelId: String,

    val servicePlan: ServicePlan?,

    val trialCouponId: String?,

    val reservation: ContractReservation?,

    val trialSystemUsed: Boolean,

    val updatedAt: Long?
)
