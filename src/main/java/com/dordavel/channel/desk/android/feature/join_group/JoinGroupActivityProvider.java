/*
 * Turns an Activity into a JoinGroupActivity through JoinGroupActivityCaster and returns it via
 * wq0.f_2.d.
 */
package com.dordavel.channel.desk.android.feature.join_group;

import android.app.Activity;

import wq0.c_2;

public final class JoinGroupActivityProvider implements c_2<JoinGroupActivity> {

  public static JoinGroupActivity provide(Activity activity) {
    return wq0.f_2.d(JoinGroupActivityCaster.INSTANCE.toJoinGroupActivity(activity));
  }
}
