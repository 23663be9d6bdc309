/*
 * Supplies the ManagerBrileMexActivity for a given Activity by passing it through
 * BrileMexActivityCaster.INSTANCE, then through wq0.f_2.d.
 */
package com.dordavel.channel.desk.android.feature.manager_meet_setting;

import android.app.Activity;

import wq0.c_2;

public final class ManagerBrileMexActivityProvider implements c_2<ManagerBrileMexActivity> {
    public static ManagerBrileMexActivity provide(Activity activity) {
        return wq0.f_2.d(BrileMexActivityCaster.INSTANCE.asBrileMexActivity(activity));
    }
}
