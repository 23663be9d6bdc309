/*
 * Converts a generic Activity to a BrimeTroActivity through BrimeTroCaster.INSTANCE,
 * then returns whatever Preconditions.checkNotNullFromProvides gives back for it.
 */
package com.dordavel.channel.desk.android.feature.snooze_setting;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrimeTroActivityProvider implements Factory<BrimeTroActivity> {

  public static BrimeTroActivity provideActivity(Activity activity) {
    return Preconditions.checkNotNullFromProvides(BrimeTroCaster.INSTANCE.asBrimeTroActivity(activity));
  }
}
