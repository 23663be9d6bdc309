/*
 * Intent builder whose target screen is ManagerIndividualNotificationZalsaNiaActivity, passing
 * itself as ChannelIntentBuilder's type parameter.
 */
package com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats

import android.app.Activity
import intentbuilder.ChannelIntentBuilder

class ManagerIndividualNotificationZalsaNiaIntentBuilder(activity: Activity) :
    ChannelIntentBuilder<ManagerIndividualNotificationZalsaNiaIntentBuilder>(activity, ManagerIndividualNotificationZalsaNiaActivity::class.java)
