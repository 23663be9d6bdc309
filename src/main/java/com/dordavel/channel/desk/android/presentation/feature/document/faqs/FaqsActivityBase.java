/*
 * Injects the FAQs activity's members once: the constructor registers a context listener that
 * calls inject(), which casts the result of UnsafeCasts.unsafeCast(this) to get both the injector and the
 * FaqsActivity it injects.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.faqs;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class FaqsActivityBase extends ChannelPushBase {
  /**
   * Set before the injector runs, so later inject() calls do nothing.
   */
  private boolean injected127 = false;

  FaqsActivityBase() {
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
    if (!injected127) {
      injected127 = true;
      FaqsActivityInjector activityInjector = (FaqsActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      FaqsActivity self = (FaqsActivity) UnsafeCasts.unsafeCast(this);
      activityInjector.injectFaqsActivity(self);
    }
  }
}
