/*
 * Performs one-time member injection for the user tag screen. A listener registered during
 * construction calls inject, and inject hands the cast activity to the component's
 * CreateUserTagInjector.
 */
package com.dordavel.channel.desk.android.feature.create_user_tag;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class CreateUserTagActivityBase extends ChannelPushBase {
  /**
   * Stays false until the first inject call and is never reset afterwards.
   */
  private boolean injected = false;

  CreateUserTagActivityBase() {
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

  @Override
  protected void inject() {
    // Inject only once, through the generated component.
    if (!injected) {
      injected = true;
      ((CreateUserTagInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CreateUserTagActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
