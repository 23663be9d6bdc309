/*
 * Injects the categories activity's members once: the constructor registers a context listener
 * that calls inject(), which casts the result of UnsafeCasts.unsafeCast(this) to get both the injector and the
 * CategoriesActivity it injects.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.categories;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class CategoriesActivityBase extends ChannelPushBase {
  /**
   * Set before the injector runs, so any later inject() call returns at once.
   */
  private boolean injected125 = false;

  CategoriesActivityBase() {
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
    if (!injected125) {
      injected125 = true;
      CategoriesActivityInjector activityInjector = (CategoriesActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      CategoriesActivity self = (CategoriesActivity) UnsafeCasts.unsafeCast(this);
      activityInjector.injectCategoriesActivity(self);
    }
  }
}
