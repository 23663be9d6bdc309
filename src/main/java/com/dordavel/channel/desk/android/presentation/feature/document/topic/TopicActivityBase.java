/*
 * Injects the topic activity's members once: the constructor registers a context listener that
 * calls inject(), which casts the result of UnsafeCasts.unsafeCast(this) to get both the injector and the
 * TopicActivity.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.topic;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class TopicActivityBase extends ChannelPushBase {
  /**
   * Set before the injector runs, so later inject() calls do nothing.
   */
  private boolean injected129 = false;

  TopicActivityBase() {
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
    if (!injected129) {
      injected129 = true;
      TopicActivityInjector activityInjector = (TopicActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      TopicActivity self = (TopicActivity) UnsafeCasts.unsafeCast(this);
      activityInjector.injectTopicActivity(self);
    }
  }
}
