/*
 * Runs member injection once for the chat tag screen: the constructor registers a listener, and
 * that listener calls inject when a context becomes available.
 */
package com.dordavel.channel.desk.android.feature.create_chat_tag;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class CreateChatTagActivityBase extends ChannelPushBase {
  private boolean injected = false;

  CreateChatTagActivityBase() {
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
      // The flag is set before the injector runs, so any later call from the listener or a
      // subclass returns without injecting again.
      injected = true;
      ((CreateChatTagInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CreateChatTagActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
