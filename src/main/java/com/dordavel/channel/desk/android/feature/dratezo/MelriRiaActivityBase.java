/*
 * Injects a subclass once, when its context becomes available. The constructor registers the
 * callback. inject() obtains an MelriRiaActivityInjector from m1() on vq0.e_2.a(this) and passes
 * this object as an MelriRiaActivity.
 */
package com.dordavel.channel.desk.android.feature.dratezo;

import android.content.Context;

import app.activity.base.ChatTypeActivity;

public abstract class MelriRiaActivityBase extends ChatTypeActivity {

  MelriRiaActivityBase() {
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
      // Marked before the injector runs, so only the first callback reaches it.
      injected = true;
      ((MelriRiaActivityInjector) ((vq0.c_2) vq0.e_2
          .a(this)).m1())
          .inject((MelriRiaActivity) vq0.e_2.a(this));
    }
  }
}
