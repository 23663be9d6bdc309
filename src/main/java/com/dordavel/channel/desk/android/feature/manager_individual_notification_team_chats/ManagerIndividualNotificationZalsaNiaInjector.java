/*
 * Contract that fills a ManagerIndividualNotificationZalsaNiaActivity;
 * ManagerIndividualNotificationZalsaNiaInjectorBase.inject() calls it.
 */
package com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats;

public interface ManagerIndividualNotificationZalsaNiaInjector {
    void injectIndividualNotificationActivity(ManagerIndividualNotificationZalsaNiaActivity target);
}
