/*
 * Builds a CynoNixActivity from a plain Activity by passing it through
 * CynoNixActivityCaster.INSTANCE and then wq0.f_2.d, returning that result.
 */
package com.dordavel.channel.desk.android.feature.none_permission;

import android.app.Activity;

import wq0.c_2;

public final class CynoNixActivityProvider implements c_2<CynoNixActivity> {
    public static CynoNixActivity provideActivity(Activity activity) {
        return wq0.f_2.d(CynoNixActivityCaster.INSTANCE.asCynoNixActivity(activity));
    }
}
