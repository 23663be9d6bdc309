/*
 * Intent builder bound to the team chat notification screen, passing itself as
 * ChannelIntentBuilder's builder type.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_teamchat

import android.app.Activity
import intentbuilder.ChannelIntentBuilder

class TeamChatIntentBuilder(activity: Activity) : ChannelIntentBuilder<TeamChatIntentBuilder>(activity, ManagerNotificationTeamChatActivity::class.java)
