/*
 * Casts a plain Activity to ManagerIndividualNotificationZalsaNiaActivity via
 * ManagerIndividualNotificationZalsaNiaHelper.INSTANCE and returns what wq0.f_2.d yields for that
 * cast value.
 */
package com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats;

import android.app.Activity;

public final class ManagerIndividualNotificationZalsaNiaComponent implements wq0.c_2<ManagerIndividualNotificationZalsaNiaActivity> {

    public static ManagerIndividualNotificationZalsaNiaActivity resolveActivity(Activity activity) {
        return wq0.f_2.d(
                ManagerIndividualNotificationZalsaNiaHelper.INSTANCE.castToActivity(activity)
        );
    }
}
