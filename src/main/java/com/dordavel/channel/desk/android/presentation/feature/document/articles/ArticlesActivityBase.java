/*
 * Injects the articles activity's members once: the constructor registers a context listener that
 * calls inject(), which casts the result of vq0.e_2.a(this) to get both the injector and the
 * ArticlesActivity it injects.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.articles;

import android.content.Context;

import app.activity.base.ChannelPushBase;

public abstract class ArticlesActivityBase extends ChannelPushBase {
  /**
   * Set before the injector runs, so any later inject() call returns at once.
   */
  private boolean injected124 = false;

  ArticlesActivityBase() {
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
    if (!injected124) {
      injected124 = true;
      ArticlesActivityInjector activityInjector = (ArticlesActivityInjector) ((vq0.c_2) vq0.e_2.a(this)).m1();
      ArticlesActivity self = (ArticlesActivity) vq0.e_2.a(this);
      activityInjector.injectArticlesActivity(self);
    }
  }
}
