/*
 * Injects the email verification activity exactly once. The constructor installs a
 * context-available listener that calls inject, and inject fills the activity through
 * EmailVerificationActivityComponent.
 */
package com.dordavel.channel.desk.android.feature.email_verification;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.BaseComposeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EmailVerificationActivityBase extends BaseComposeActivity {
  private boolean injected42 = false;

  EmailVerificationActivityBase() {
    super();
    // Registering in the constructor makes sure the listener fires on the first context dispatch
    // of the activity's lifecycle.
    this.registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        EmailVerificationActivityBase.this.inject();
      }
    });
  }

  // Runs the component injection at most once.
  @Override
  protected void inject() {
    if (!injected42) {
      // Flipped before injecting, so a second trigger from the listener or a subclass does
      // nothing.
      injected42 = true;
      ((EmailVerificationActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((EmailVerificationActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
