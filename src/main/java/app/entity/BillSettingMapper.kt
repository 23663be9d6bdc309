/*
 * Copies billing settings between entity and domain BillSetting field by field, keeping nulls as
 * nulls.
 */
package app.entity

import io.channel.desk.android.domain.model.BillSetting

fun BillSettingEntity.toBillSetting() = BillSetting(
    id = id,
    channelId = channelId,
    servicePlan = servicePlan,
    trialCouponId = trialCouponId,
    reservation = reservation,
    trialSystemUsed = trialSystemUsed,
    updatedAt = updatedAt
)

/**
 * Lists the same seven fields as toBillSetting; keep the two in step when either type changes.
 */
fun BillSetting.toBillSettingEntity() = BillSettingEntity(
    id = id,
    channelId = channelId,
    servicePlan = servicePlan,
    trialCouponId = trialCouponId,
    reservation = reservation,
    trialSystemUsed = trialSystemUsed,
    updatedAt = updatedAt
)
