/*
 * Turns an Activity into a JoinGroupActivity through JoinGroupActivityCaster and returns it via
 * Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.join_group;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JoinGroupActivityProvider implements Factory<JoinGroupActivity> {

  public static JoinGroupActivity provide(Activity activity) {
    return Preconditions.checkNotNullFromProvides(JoinGroupActivityCaster.INSTANCE.toJoinGroupActivity(activity));
  }
}
