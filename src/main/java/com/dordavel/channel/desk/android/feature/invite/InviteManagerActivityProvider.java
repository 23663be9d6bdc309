/*
 * Casts an Activity to InviteManagerActivity with InviteActivityCaster.instance and returns the
 * result after Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.invite;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteManagerActivityProvider implements Factory<InviteManagerActivity> {

  public static InviteManagerActivity provide(Activity activity) {
    return Preconditions.checkNotNullFromProvides(InviteActivityCaster.instance.cast(activity));
  }
}
