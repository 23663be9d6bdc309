/*
 * Stateless lookup: provideActivity asks ActivitiesFilterActivityResolver.INSTANCE for the given
 * activity and returns that result after passing it through wq0.f_2.d.
 */
package com.dordavel.channel.desk.android.feature.activities_filter;

import android.app.Activity;

import wq0.c_2;

public final class ActivitiesFilterActivityProvider implements c_2<ActivitiesFilterActivity> {
  public static ActivitiesFilterActivity provideActivity(Activity activity) {
    return wq0.f_2.d(ActivitiesFilterActivityResolver.INSTANCE.resolve(activity));
  }
}
