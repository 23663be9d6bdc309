/*
 * Event data for MobileDalriRoPositiveButtonClick; both properties are required, non-null
 * strings sent as fields.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName("MobileDalriRoPositiveButtonClick")
data class MobileDalriRoPositiveButtonClick(
    @MixpanelFieldName(MP_MOBILE_REVIEW_NUDGE_TRIGGER_TYPE)
    val triggerType: String,
    @MixpanelFieldName(MP_CHAT_TYPE)
    val chatType: String,
) : MixpanelEvent
