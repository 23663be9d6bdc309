/*
 * Writes a presenter into the activity's presenter field, which must therefore be visible within
 * this package.
 */
package com.dordavel.channel.desk.android.feature.manager_meet_setting;

public final class ManagerBrileMexFieldSetter{

    public static void setPresenter(ManagerBrileMexActivity instance, BrileMexPresenter presenter) {
        instance.presenter = presenter;
    }
}
