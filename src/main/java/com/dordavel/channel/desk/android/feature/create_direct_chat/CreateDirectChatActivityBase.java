/*
 * Injects the direct chat activity's members exactly once. The constructor registers a
 * context-available listener whose callback calls inject, and inject passes the concrete activity
 * to the component's CreateDirectChatInjector.
 */
package com.dordavel.channel.desk.android.feature.create_direct_chat;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class CreateDirectChatActivityBase extends ChannelPushBase {
  private boolean injected = false;

  CreateDirectChatActivityBase() {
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
   * The component must implement CreateDirectChatInjector and this instance must be a
   * CreateDirectChatActivity; otherwise the casts throw ClassCastException.
   */
  @Override
  protected void inject() {
    // Inject only once, through the generated component.
    if (!injected) {
      injected = true;
      ((CreateDirectChatInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CreateDirectChatActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
