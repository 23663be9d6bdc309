/*
 * Injects the expected response delay settings activity once, on top of ChannelPushBase. The
 * constructor installs a context-available listener, and inject casts a component to
 * ExpectedResponseDelaySettingsComponent and injects the activity.
 */
package com.dordavel.channel.desk.android.feature.expected_response_delay;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ExpectedResponseDelaySettingsActivityBase extends ChannelPushBase {
  /**
   * Records that injection has started, so repeated context callbacks or direct calls do nothing.
   */
  private boolean injected44 = false;

  ExpectedResponseDelaySettingsActivityBase() {
    super();
    // Done in the constructor so that the listener exists before onCreate makes the context
    // available.
    this.registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        ExpectedResponseDelaySettingsActivityBase.this.inject();
      }
    });
  }

  // Runs the component injection at most once.
  @Override
  protected void inject() {
    if (!injected44) {
      // Set before injecting, so an exception from the injection is not retried on later calls.
      injected44 = true;
      ((ExpectedResponseDelaySettingsComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ExpectedResponseDelaySettingsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
