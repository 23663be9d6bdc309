/*
 * Builds the intent that starts ManagerNotificationUserChatActivity, using the channel intent
 * builder's shared setup.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_userchat

import android.app.Activity
import intentbuilder.ChannelIntentBuilder

class ManagerNotificationUserChatIntentBuilder(activity: Activity) : ChannelIntentBuilder<ManagerNotificationUserChatIntentBuilder>(
    activity, ManagerNotificationUserChatActivity::class.java
)
