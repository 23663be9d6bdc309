/*
 * Intent builder bound to ChatNotificationSettingActivity; it adds no options beyond those
 * ChannelIntentBuilder provides.
 */
package com.dordavel.channel.desk.android.feature.chat_notification_setting

import android.app.Activity
import intentbuilder.ChannelIntentBuilder

class ChatNotificationSettingBuilder(activity: Activity):
    ChannelIntentBuilder<ChatNotificationSettingBuilder>(activity, ChatNotificationSettingActivity::class.java)
