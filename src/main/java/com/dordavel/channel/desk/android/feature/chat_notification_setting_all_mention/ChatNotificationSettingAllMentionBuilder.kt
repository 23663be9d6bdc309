/*
 * Builds the intent for the all-mention setting screen by filling a fresh
 * ChatNotificationSettingAllMentionArgs, which BaseIntentBuilder holds as model.
 */
package com.dordavel.channel.desk.android.feature.chat_notification_setting_all_mention

import android.app.Activity
import intentbuilder.BaseIntentBuilder

class ChatNotificationSettingAllMentionBuilder(activity: Activity):
    BaseIntentBuilder<ChatNotificationSettingAllMentionBuilder, ChatNotificationSettingAllMentionArgs>(
        activity,
        ChatNotificationSettingAllMentionActivity::class.java,
        ChatNotificationSettingAllMentionArgs()
    ) {

    /**
     * Returns the builder for chaining; if this is never called, rootMessageId stays null.
     */
    fun setRootMessageId(rootMessageId: String?): ChatNotificationSettingAllMentionBuilder {
        model.rootMessageId = rootMessageId
        return this
    }

}
