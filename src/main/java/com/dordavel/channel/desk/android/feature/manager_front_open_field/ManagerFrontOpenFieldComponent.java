/*
 * Resolves a ManagerFrontOpenFieldActivity by casting a plain Activity through
 * ManagerFrontOpenFieldHelper.INSTANCE, then returning what wq0.f_2.d yields for it.
 */
package com.dordavel.channel.desk.android.feature.manager_front_open_field;

import android.app.Activity;

public final class ManagerFrontOpenFieldComponent implements wq0.c_2<ManagerFrontOpenFieldActivity> {

    public static ManagerFrontOpenFieldActivity resolveActivity(Activity activity) {
        return wq0.f_2.d(
                ManagerFrontOpenFieldHelper.INSTANCE.castToActivity(activity)
        );
    }
}
