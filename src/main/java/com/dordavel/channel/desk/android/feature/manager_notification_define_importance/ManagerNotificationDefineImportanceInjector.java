/*
 * Contract the base activity calls once to inject the importance activity.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_define_importance;

public interface ManagerNotificationDefineImportanceInjector {

    void inject(ManagerNotificationDefineImportanceActivity activity);

}
