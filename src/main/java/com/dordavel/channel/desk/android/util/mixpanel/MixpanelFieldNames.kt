/*
 * The property keys that Mixpanel events send their annotated fields under.
 */
package com.dordavel.channel.desk.android.util.mixpanel

const val MP_CHANNEL_ID = "channel_id"
const val MP_CHAT_ID = "chat_id"
const val MP_CHAT_TYPE = "chat_type"
const val MP_MAIN_TAB_TYPE = "main_tab_type"
const val MP_MEET_ID = "meet_id"
const val MP_MEET_MANAGER_ID = "meet_manager_id"
const val MP_MEET_TYPE = "meet_type"
const val MP_MOBILE_REVIEW_NUDGE_TRIGGER_TYPE = "mobile_review_nudge_trigger_type"
