/*
 * Injects the articles activity's members once: the constructor registers a context listener that
 * calls inject(), which casts the result of UnsafeCasts.unsafeCast(this) to get both the injector and the
 * ArticlesActivity it injects.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.articles;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class ArticlesActivityBase extends ChannelPushBase {
  /**
   * Set before the injector runs, so any later inject() call returns at once.
   */
  private boolean injected124 = false;

  ArticlesActivityBase() {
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
    if (!injected124) {
      injected124 = true;
      ArticlesActivityInjector activityInjector = (ArticlesActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      ArticlesActivity self = (ArticlesActivity) UnsafeCasts.unsafeCast(this);
      activityInjector.injectArticlesActivity(self);
    }
  }
}
