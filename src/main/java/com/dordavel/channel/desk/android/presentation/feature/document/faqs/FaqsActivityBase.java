/*
 * Injects the FAQs activity's members once: the constructor registers a context listener that
 * calls inject(), which casts the result of vq0.e_2.a(this) to get both the injector and the
 * FaqsActivity it injects.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.faqs;

import android.content.Context;

import app.activity.base.ChannelPushBase;

public abstract class FaqsActivityBase extends ChannelPushBase {
  /**
   * Set before the injector runs, so later inject() calls do nothing.
   */
  private boolean injected127 = false;

  FaqsActivityBase() {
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
    if (!injected127) {
      injected127 = true;
      FaqsActivityInjector activityInjector = (FaqsActivityInjector) ((vq0.c_2) vq0.e_2.a(this)).m1();
      FaqsActivity self = (FaqsActivity) vq0.e_2.a(this);
      activityInjector.injectFaqsActivity(self);
    }
  }
}
