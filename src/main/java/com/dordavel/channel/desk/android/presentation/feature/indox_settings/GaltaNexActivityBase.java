/*
 * Performs single-shot dependency injection for an GaltaNexActivity. A context-available
 * listener added in the constructor calls inject(). inject() reaches the generated component
 * through GeneratedComponentManager, casts it to GaltaNexInjector, and passes the activity
 * in, guarded by a flag.
 */
package com.dordavel.channel.desk.android.presentation.feature.indox_settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/** Base for `GaltaNexActivity` that injects it once a context is available. */
public abstract class GaltaNexActivityBase extends ChannelPushBase {
  /**
   * True after the first inject() call, so every later call does nothing.
   */
  private boolean injected = false;

  /**
   * The listener is added here so it is in place before the activity gets its context.
   */
  GaltaNexActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            GaltaNexActivityBase.this.inject();
          }
        });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set ahead of the injector call so a nested inject() cannot repeat the injection.
      injected = true;
      ((GaltaNexInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectGaltaNexActivity((GaltaNexActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
