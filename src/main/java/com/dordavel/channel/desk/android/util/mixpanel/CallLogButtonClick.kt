/*
 * Mixpanel event CallLogButtonClick, identified by chat type, chat and meet.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName(name = "CallLogButtonClick")
data class CallLogButtonClick(
    @MixpanelFieldName(MP_CHAT_TYPE) val chatType: String,
    @MixpanelFieldName(MP_CHAT_ID) val chatId: String,
    @MixpanelFieldName(MP_MEET_ID) val meetId: String
) : MixpanelEvent
