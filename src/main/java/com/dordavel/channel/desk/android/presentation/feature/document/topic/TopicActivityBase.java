/*
 * Injects the topic activity's members once: the constructor registers a context listener that
 * calls inject(), which casts the result of vq0.e_2.a(this) to get both the injector and the
 * TopicActivity.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.topic;

import android.content.Context;

import app.activity.base.ChannelPushBase;

public abstract class TopicActivityBase extends ChannelPushBase {
  /**
   * Set before the injector runs, so later inject() calls do nothing.
   */
  private boolean injected129 = false;

  TopicActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new k.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  // Injects this activity's members once, when its context becomes available.
  @Override
  protected void inject() {
    if (!injected129) {
      injected129 = true;
      TopicActivityInjector activityInjector = (TopicActivityInjector) ((vq0.c_2) vq0.e_2.a(this)).m1();
      TopicActivity self = (TopicActivity) vq0.e_2.a(this);
      activityInjector.injectTopicActivity(self);
    }
  }
}
