/*
 * Writes a presenter from the managerrole package into the activity's package-visible presenter
 * field.
 */
package com.dordavel.channel.desk.android.feature.manager_role_setting;

import managerrole.ManagerRoleSettingPresenter;

public final class ManagerRoleSettingFieldSetter{

    public static void setPresenter(ManagerRoleSettingActivity instance, ManagerRoleSettingPresenter presenter) {
        instance.presenter = presenter;
    }
}
