/*
 * Injects a subclass once. The constructor registers a context-available callback that calls
 * inject(). inject() casts the m1() result of vq0.e_2.a(this) to JoinGroupActivityInjector and
 * injects this object as a JoinGroupActivity.
 */
package com.dordavel.channel.desk.android.feature.join_group;

import android.content.Context;

import app.activity.base.PushBusFragment;

public abstract class JoinGroupActivityBase<T extends m8.a_2> extends PushBusFragment<T> {

  JoinGroupActivityBase() {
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

  private boolean injected = false;

  // Injects the activity's dependencies only once, when its context becomes available.
  @Override
  protected void inject() {
    if (!injected) {
      // Set first, so repeated callbacks return early and a throwing injector is never retried.
      injected = true;
      ((JoinGroupActivityInjector) ((vq0.c_2) vq0.e_2
          .a(this)).m1())
          .inject((JoinGroupActivity) vq0.e_2.a(this));
    }
  }
}
