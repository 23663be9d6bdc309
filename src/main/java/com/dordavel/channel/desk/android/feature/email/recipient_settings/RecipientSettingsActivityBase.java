/*
 * Injects the activity once its context exists. The constructor registers a listener that calls
 * inject, and inject casts a component to RecipientSettingsActivityComponent and hands it the
 * activity, guarded by a flag.
 */
package com.dordavel.channel.desk.android.feature.email.recipient_settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.ChatTypeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class RecipientSettingsActivityBase extends ChatTypeActivity {
  /**
   * Set before the injection call runs, so later calls do nothing, even if the first call threw.
   */
  private boolean injected41 = false;

  RecipientSettingsActivityBase() {
    super();
    // The listener must be registered here so that it is in place before the activity's context
    // becomes available during onCreate.
    this.registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        RecipientSettingsActivityBase.this.inject();
      }
    });
  }

  // Runs the component injection at most once.
  @Override
  protected void inject() {
    if (!injected41) {
      injected41 = true;
      ((RecipientSettingsActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((RecipientSettingsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
