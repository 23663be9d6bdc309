/*
 * Resolves a ManagerFrontOpenFieldActivity by casting a plain Activity through
 * ManagerFrontOpenFieldHelper.INSTANCE, then returning what Preconditions.checkNotNullFromProvides yields for it.
 */
package com.dordavel.channel.desk.android.feature.manager_front_open_field;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerFrontOpenFieldComponent implements Factory<ManagerFrontOpenFieldActivity> {

    public static ManagerFrontOpenFieldActivity resolveActivity(Activity activity) {
        return Preconditions.checkNotNullFromProvides(
                ManagerFrontOpenFieldHelper.INSTANCE.castToActivity(activity)
        );
    }
}
