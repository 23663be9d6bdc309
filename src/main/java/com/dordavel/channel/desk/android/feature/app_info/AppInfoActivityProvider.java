/*
 * Returns the result of AppInfoActivityResolver.INSTANCE for the activity, passed through
 * Preconditions.checkNotNullFromProvides, and holds no state.
 */
package com.dordavel.channel.desk.android.feature.app_info;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppInfoActivityProvider implements Factory<AppInfoActivity> {
  public static AppInfoActivity provideActivity(Activity activity) {
    return Preconditions.checkNotNullFromProvides(AppInfoActivityResolver.INSTANCE.resolve(activity));
  }
}
