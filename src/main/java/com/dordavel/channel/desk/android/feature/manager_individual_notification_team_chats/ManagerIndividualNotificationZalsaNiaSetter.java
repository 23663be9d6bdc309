/*
 * Stores a ZalsaNiaPresenter directly in the activity's presenter field, overwriting any previous
 * value; null passes through unchecked.
 */
package com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats;

public final class ManagerIndividualNotificationZalsaNiaSetter {

    public static void setNotificationHelper(
            ManagerIndividualNotificationZalsaNiaActivity target,
            ZalsaNiaPresenter presenter
    ) {
        target.presenter = presenter;
    }
}
