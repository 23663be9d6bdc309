/*
 * Generic base for the do-not-disturb settings screen, with T bounded by ViewBinding, that injects its
 * members exactly once. The constructor registers a context-available listener, and the listener
 * calls inject, which casts the component to DoNotDisturbSettingInjector and passes in the
 * concrete activity.
 */
package com.dordavel.channel.desk.android.feature.do_not_disturb_setting;

import android.content.Context;

import app.activity.base.PushBusFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

public abstract class DoNotDisturbSettingActivityBase<T extends ViewBinding> extends PushBusFragment<T> {
  private boolean injected = false;

  DoNotDisturbSettingActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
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
