/*
 * Injects the topics activity's members once: the constructor registers a context listener that
 * calls inject(), which casts the result of UnsafeCasts.unsafeCast(this) to get both the injector and the
 * TopicsActivity it injects.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.topics;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class TopicsActivityBase extends ChannelPushBase {
  /**
   * Set before the injector runs, so any later inject() call returns at once.
   */
  private boolean injected130 = false;

  TopicsActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Injects this activity's members once, when its context becomes available.
  @Override
  protected void inject() {
    if (!injected130) {
      injected130 = true;
      TopicsActivityInjector activityInjector = (TopicsActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      TopicsActivity self = (TopicsActivity) UnsafeCasts.unsafeCast(this);
      activityInjector.injectTopicsActivity(self);
    }
  }
}
