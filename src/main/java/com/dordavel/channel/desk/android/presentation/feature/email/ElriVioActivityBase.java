/*
 * Injects an ElriVioActivity's dependencies once, when the first context-available callback
 * fires. The listener added in the constructor calls inject(), which reaches the generated
 * component through GeneratedComponentManager and casts it to ElriVioInjector before passing
 * in the activity.
 */
package com.dordavel.channel.desk.android.presentation.feature.email;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.ChatTypeActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/** Base for `ElriVioActivity` that injects it once a context is available. */
public abstract class ElriVioActivityBase extends ChatTypeActivity {
  /**
   * Stays true after the first injection, so later inject() calls are no-ops.
   */
  private boolean injected = false;

  /**
   * The listener must exist before a context is attached, so it is added during construction.
   */
  ElriVioActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            ElriVioActivityBase.this.inject();
          }
        });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Flag flips first so any nested call to inject() returns without injecting twice.
      injected = true;
      ((ElriVioInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectElriVioActivity((ElriVioActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
