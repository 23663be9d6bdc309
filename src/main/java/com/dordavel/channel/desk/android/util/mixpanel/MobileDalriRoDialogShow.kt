/*
 * Event data for MobileDalriRoDialogShow, sent with the trigger type and chat type.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName("MobileDalriRoDialogShow")
data class MobileDalriRoDialogShow(
    @MixpanelFieldName(MP_MOBILE_REVIEW_NUDGE_TRIGGER_TYPE)
    val triggerType: String,
    @MixpanelFieldName(MP_CHAT_TYPE)
    val chatType: String,
) : MixpanelEvent
