/*
 * Injects a MarkdownViewerActivity's dependencies exactly once, triggered by the first
 * context-available callback. The constructor registers that callback. inject() casts this
 * activity to GeneratedComponentManager, casts its component to MarkdownViewerInjector, and
 * injects the activity, with a flag blocking repeat runs.
 */
package com.dordavel.channel.desk.android.presentation.feature.markdownviewer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/** Base for `MarkdownViewerActivity` that injects it once a context is available. */
public abstract class MarkdownViewerActivityBase extends ChannelPushBase {
  /**
   * Guards inject(); it is never reset, so injection happens at most once per instance.
   */
  private boolean injected = false;

  /**
   * Registering during construction guarantees the callback is ready before a context is attached.
   */
  MarkdownViewerActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            MarkdownViewerActivityBase.this.inject();
          }
        });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Flipped before injecting so a nested inject() call returns without a second injection.
      injected = true;
      ((MarkdownViewerInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectMarkdownViewerActivity((MarkdownViewerActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
