/*
 * Runs dependency injection once for the session timeout activity, from a listener registered in
 * the constructor that fires when the activity's context is available.
 */
package com.dordavel.channel.desk.android.feature.session_timeout;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.BaseComposeActivity;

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
      // The value from vq0.e_2.a must be a SessionTimeoutActivity, or the cast throws
      // ClassCastException.
      injected = true;
      ((SessionTimeoutInjector) ((vq0.c_2) vq0.e_2.a(this)).m1()).inject((SessionTimeoutActivity) vq0.e_2.a(this));
    }
  }
}
