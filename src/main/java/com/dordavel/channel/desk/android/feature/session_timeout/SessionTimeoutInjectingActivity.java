/*
 * Runs dependency injection once for the session timeout activity, from a listener registered in
 * the constructor that fires when the activity's context is available.
 */
package com.dordavel.channel.desk.android.feature.session_timeout;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.BaseComposeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SessionTimeoutInjectingActivity extends BaseComposeActivity {

  private boolean injected = false;

  /**
   * Package-private, so only subclasses in this package can extend it.
   */
  SessionTimeoutInjectingActivity() {
    this.initialize();
  }

  private void initialize() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        SessionTimeoutInjectingActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The value from UnsafeCasts.unsafeCast must be a SessionTimeoutActivity, or the cast throws
      // ClassCastException.
      injected = true;
      ((SessionTimeoutInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SessionTimeoutActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
