/*
 * Converts a generic Activity to a BrimeTroActivity through BrimeTroCaster.INSTANCE,
 * then returns whatever wq0.f_2.d gives back for it.
 */
package com.dordavel.channel.desk.android.feature.snooze_setting;

import android.app.Activity;

import wq0.c_2;

public final class BrimeTroActivityProvider implements c_2<BrimeTroActivity> {

  public static BrimeTroActivity provideActivity(Activity activity) {
    return wq0.f_2.d(BrimeTroCaster.INSTANCE.asBrimeTroActivity(activity));
  }
}
