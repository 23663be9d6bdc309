/*
 * Turns a plain Activity into a TeammatesActivity by passing it through TeammatesActivityCaster's
 * asTeammatesActivity and then wq0.f_2.d.
 */
package com.dordavel.channel.desk.android.feature.teammates;

import android.app.Activity;

public final class TeammatesComponent implements wq0.c_2<TeammatesActivity> {
    public static TeammatesActivity resolveActivity(Activity activity) {
        return wq0.f_2.d(TeammatesActivityCaster.INSTANCE.asTeammatesActivity(activity));
    }
}
