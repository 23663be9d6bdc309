/*
 * Injects the concrete activity's dependencies exactly once, triggered by a listener the
 * constructor registers for when the activity's context becomes available.
 */
package com.dordavel.channel.desk.android.feature.server_update;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.BaseComposeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ServerUpdateInjectingActivity extends BaseComposeActivity {

  private boolean injected = false;

  ServerUpdateInjectingActivity() {
    this.initialize();
  }

  private void initialize() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        ServerUpdateInjectingActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag is set before injecting, so a second call or a retry after a throw does nothing.
    if (!injected) {
      injected = true;
      ((ServerUpdateInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ServerUpdateActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
