/*
 * Injects an ImageViewerActivity's dependencies one time, when the first context-available
 * callback fires. The constructor registers the listener. inject() then goes through
 * GeneratedComponentManager to the generated component and casts it to ImageViewerInjector to
 * inject the activity.
 */
package com.dordavel.channel.desk.android.presentation.feature.imageviewer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/** Base for `ImageViewerActivity` that injects it once a context is available. */
public abstract class ImageViewerActivityBase extends ChannelPushBase {
  /**
   * Once set, later inject() calls from the listener or from subclasses return immediately.
   */
  private boolean injected = false;

  /**
   * Registering during construction ensures the callback fires when the context is first attached.
   */
  ImageViewerActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            ImageViewerActivityBase.this.inject();
          }
        });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Flag is set before the injector runs, so a nested inject() call does not inject again.
      injected = true;
      ((ImageViewerInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectImageViewerActivity((ImageViewerActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
