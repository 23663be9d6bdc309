/*
 * Casts a generic Activity to ManagerIndividualNotificationZalsaNiaActivity; passing any other
 * activity makes the cast throw ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats

import android.app.Activity

object ManagerIndividualNotificationZalsaNiaHelper {
    fun castToActivity(activity: Activity): ManagerIndividualNotificationZalsaNiaActivity {
        return activity as ManagerIndividualNotificationZalsaNiaActivity
    }
}
