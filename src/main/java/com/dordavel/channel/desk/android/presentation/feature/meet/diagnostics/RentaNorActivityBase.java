/*
 * Runs one-time dependency injection for a RentaNorActivity. The constructor adds a
 * context-available listener that calls inject(). inject() gets the generated component through
 * GeneratedComponentManager, casts it to RentaNorInjector, and injects the activity, with a
 * flag that blocks repeat injection.
 */
package com.dordavel.channel.desk.android.presentation.feature.meet.diagnostics;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/** Base for `RentaNorActivity` that injects it once a context is available. */
public abstract class RentaNorActivityBase extends ChannelPushBase {
  /**
   * Becomes true on the first inject() call and stays true, so later calls are no-ops.
   */
  private boolean injected = false;

  /**
   * The listener is registered at construction so it fires on the first context attachment.
   */
  RentaNorActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            RentaNorActivityBase.this.inject();
          }
        });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before the injector call so any nested inject() returns without injecting again.
      injected = true;
      ((RentaNorInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectRentaNorActivity((RentaNorActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
