/*
 * Assigns the presenter straight to the activity's presenter field, so that field cannot be
 * private and this class must stay in the same package.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_define_importance;

public final class ManagerNotificationDefineImportanceFieldSetter{

    public static void setPresenter(ManagerNotificationDefineImportanceActivity instance, ManagerNotificationDefineImportancePresenter presenter) {
        instance.presenter = presenter;
    }
}
