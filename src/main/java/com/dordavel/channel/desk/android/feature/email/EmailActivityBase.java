/*
 * Extends ChatTypeActivity and performs one-time member injection for the email screen. The
 * constructor's listener calls inject, and inject hands the activity, cast to EmailActivity, to
 * the component's EmailInjector.
 */
package com.dordavel.channel.desk.android.feature.email;

import android.content.Context;

import app.activity.base.ChatTypeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class EmailActivityBase extends ChatTypeActivity {
  private boolean injected = false;

  EmailActivityBase() {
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
      // Set first, so any call after this one skips the injector.
      injected = true;
      ((EmailInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((EmailActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
