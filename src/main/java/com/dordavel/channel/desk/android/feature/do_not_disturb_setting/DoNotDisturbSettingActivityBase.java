/*
 * Generic base for the do-not-disturb settings screen, with T bounded by m8.a_2, that injects its
 * members exactly once. The constructor registers a context-available listener, and the listener
 * calls inject, which casts the component to DoNotDisturbSettingInjector and passes in the
 * concrete activity.
 */
package com.dordavel.channel.desk.android.feature.do_not_disturb_setting;

import android.content.Context;

import base.PushBusActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DoNotDisturbSettingActivityBase<T extends m8.a_2> extends PushBusActivity<T> {
  private boolean injected = false;

  DoNotDisturbSettingActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new k.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Inject only once, through the generated component.
    if (!injected) {
      // Marked before the injector call, so repeated callbacks never inject twice.
      injected = true;
      ((DoNotDisturbSettingInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((DoNotDisturbSettingActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
