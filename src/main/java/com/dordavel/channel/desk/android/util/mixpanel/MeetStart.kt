/*
 * Event data for MeetStart; logMixpanel reflects over these five annotated properties and sends
 * each value under its field key.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName("MeetStart")
data class MeetStart(
    @MixpanelFieldName(MP_CHAT_TYPE) val chatType: String,
    @MixpanelFieldName(MP_CHAT_ID) val chatId: String,
    @MixpanelFieldName(MP_MEET_TYPE) val meetType: String,
    @MixpanelFieldName(MP_MAIN_TAB_TYPE) val tabType: String,
    @MixpanelFieldName(MP_MEET_ID) val meetId: String,
) : MixpanelEvent
