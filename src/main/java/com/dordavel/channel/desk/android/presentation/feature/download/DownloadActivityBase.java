/*
 * Runs dependency injection for a DownloadActivity exactly once. The constructor registers a
 * context-available listener that calls inject(), which casts this activity to a
 * GeneratedComponentManager, casts its component to DownloadActivityInjector, and hands the
 * activity over.
 */
package com.dordavel.channel.desk.android.presentation.feature.download;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/** Base for `DownloadActivity` that injects it once a context is available. */
public abstract class DownloadActivityBase extends ChannelPushBase {
  /**
   * Guards inject() so repeated callbacks or subclass calls do nothing after the first run.
   */
  private boolean injected = false;

  /**
   * Registering here puts the listener in place before the activity receives its context.
   */
  DownloadActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            DownloadActivityBase.this.inject();
          }
        });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before the injector call, so any nested call to inject() during injection returns at
      // once.
      injected = true;
      ((DownloadActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectDownloadActivity((DownloadActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
