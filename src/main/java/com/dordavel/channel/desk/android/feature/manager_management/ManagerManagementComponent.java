/*
 * Resolves a ManagerManagementActivity by casting a plain Activity through
 * ManagerManagementActivityResolver.INSTANCE and returning what f_2.d yields for it.
 */
package com.dordavel.channel.desk.android.feature.manager_management;

import android.app.Activity;

import wq0.f_2;

public final class ManagerManagementComponent implements wq0.c_2<ManagerManagementActivity> {

    public static ManagerManagementActivity resolveActivity(Activity activity) {
        return f_2.d(
                ManagerManagementActivityResolver.INSTANCE.asManagerManagementActivity(activity)
        );
    }
}
