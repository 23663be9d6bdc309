/*
 * Injects the sign-in activity's dependencies a single time, starting from a context-available
 * listener that the package-private constructor registers.
 */
package com.dordavel.channel.desk.android.feature.signin;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.BaseComposeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SignInInjectingActivity extends BaseComposeActivity {

  private boolean injected = false;

  SignInInjectingActivity() {
    this.initialize();
  }

  private void initialize() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        SignInInjectingActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The cast to SignInActivity requires the value returned by UnsafeCasts.unsafeCast to be that type,
      // otherwise ClassCastException.
      injected = true;
      ((SignInInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SignInActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
