/*
 * Casts an Activity to InviteManagerActivity with InviteActivityCaster.instance and returns the
 * result after wq0.f_2.d.
 */
package com.dordavel.channel.desk.android.feature.invite;

import android.app.Activity;

import wq0.c_2;
import wq0.f_2;

public final class InviteManagerActivityProvider implements c_2<InviteManagerActivity> {

  public static InviteManagerActivity provide(Activity activity) {
    return f_2.d(InviteActivityCaster.instance.cast(activity));
  }
}
