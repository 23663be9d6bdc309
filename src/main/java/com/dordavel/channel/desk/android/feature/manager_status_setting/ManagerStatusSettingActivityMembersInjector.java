/*
 * A static helper stores a ManagerStatusPresenter in the activity's presenter field. Despite its
 * name, injectSettingsField sets only that one field.
 */
package com.dordavel.channel.desk.android.feature.manager_status_setting;

import contract.ManagerStatusPresenter;

public final class ManagerStatusSettingActivityMembersInjector {

    public static void injectSettingsField(ManagerStatusSettingActivity target,
                                           ManagerStatusPresenter field) {
        target.presenter = field;
    }
}
