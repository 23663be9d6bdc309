/*
 * Injects the dial activity's members once. A listener registered in the constructor calls inject,
 * and the injected flag makes every call after the first return immediately.
 */
package com.dordavel.channel.desk.android.feature.dial;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class DialActivityBase extends ChannelPushBase {
  private boolean injected = false;

  DialActivityBase() {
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

  /**
   * Both casts must hold: the component must be a DialInjector and this instance a DialActivity.
   */
  @Override
  protected void inject() {
    // Inject only once, through the generated component.
    if (!injected) {
      injected = true;
      ((DialInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((DialActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
