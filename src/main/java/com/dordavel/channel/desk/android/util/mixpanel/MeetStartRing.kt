/*
 * Event data for MeetStartRing; every property needs an annotation, or logMixpanel fails and
 * reports the error to Crashlytics.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName("MeetStartRing")
data class MeetStartRing(
    @MixpanelFieldName(MP_CHANNEL_ID) val channelId: String,
    @MixpanelFieldName(MP_MEET_MANAGER_ID) val managerId: String,
    @MixpanelFieldName(MP_CHAT_TYPE) val chatType: String,
    @MixpanelFieldName(MP_CHAT_ID) val chatId: String,
    @MixpanelFieldName(MP_MEET_ID) val meetId: String,
) : MixpanelEvent
