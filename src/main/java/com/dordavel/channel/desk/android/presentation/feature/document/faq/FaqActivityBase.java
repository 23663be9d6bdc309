/*
 * Injects the FAQ activity's members once: the constructor registers a context listener that calls
 * inject(), which casts the result of UnsafeCasts.unsafeCast(this) to get the injector and the FaqActivity.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.faq;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class FaqActivityBase extends ChannelPushBase {
  private boolean injected126 = false;

  FaqActivityBase() {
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
    if (!injected126) {
      injected126 = true;
      FaqActivityInjector activityInjector = (FaqActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      // Throws ClassCastException unless the result is a FaqActivity; the package-private
      // constructor keeps subclasses in this package.
      FaqActivity self = (FaqActivity) UnsafeCasts.unsafeCast(this);
      activityInjector.injectFaqActivity(self);
    }
  }
}
