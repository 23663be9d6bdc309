/*
 * Performs one-time dependency injection for a RensaRaSelectActivity. The constructor adds a
 * context-available listener that calls inject(). On the first call, inject() marks itself done,
 * gets the generated component via GeneratedComponentManager, casts it to
 * RensaRaSelectInjector, and injects the activity.
 */
package com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.BaseComposeActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/** Base for `RensaRaSelectActivity` that injects it once a context is available. */
public abstract class RensaRaSelectActivityBase extends BaseComposeActivity {
  /**
   * Records that injection has run; once true it never resets, so only the first inject() call
   * does work.
   */
  private boolean injected = false;

  /**
   * Adding the listener during construction means it is ready before any context arrives.
   */
  RensaRaSelectActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            RensaRaSelectActivityBase.this.inject();
          }
        });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting so a nested call to inject() cannot inject the activity a second
      // time.
      injected = true;
      ((RensaRaSelectInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectRensaRaSelectActivity((RensaRaSelectActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
