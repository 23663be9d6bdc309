/*
 * setDependency writes dep straight into the activity's presenter field, replacing any earlier
 * value.
 */
package com.dordavel.channel.desk.android.feature.password_setting;

public final class PasswordSettingFieldSetter {
    public static void setDependency(PasswordSettingActivity instance, PasswordSettingPresenterApi dep) {
        instance.presenter = dep;
    }
}
