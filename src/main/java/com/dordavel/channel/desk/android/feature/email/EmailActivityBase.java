/*
 * Extends ChatTypeActivity and performs one-time member injection for the email screen. The
 * constructor's listener calls inject, and inject hands the activity, cast to EmailActivity, to
 * the component's EmailInjector.
 */
package com.dordavel.channel.desk.android.feature.email;

import android.content.Context;

import app.activity.base.ChatTypeActivity;

public abstract class EmailActivityBase extends ChatTypeActivity {
  private boolean injected = false;

  EmailActivityBase() {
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
      // Set first, so any call after this one skips the injector.
      injected = true;
      ((EmailInjector) ((vq0.c_2) vq0.e_2.a(this)).m1()).inject((EmailActivity) vq0.e_2.a(this));
    }
  }
}
