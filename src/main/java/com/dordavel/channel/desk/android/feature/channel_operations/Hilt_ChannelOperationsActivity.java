/*
 * Injects the channel operations activity once, when its context becomes available. Registering
 * the listener in the constructor puts it in place before any context event. The callback then
 * runs inject(), which gets ChannelOperationsComponent through GeneratedComponentManager.
 */
package com.dordavel.channel.desk.android.feature.channel_operations;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.ChannelPushBase;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChannelOperationsActivity extends ChannelPushBase {
  private boolean injected = false;

  Hilt_ChannelOperationsActivity() {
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

  // Injects this activity once, through its generated component.
  @Override
  protected void inject() {
    // Only the first caller gets past this check, whether it is the listener or a subclass; later
    // calls leave the component alone.
    if (!injected) {
      injected = true;
      ((ChannelOperationsComponent) ((GeneratedComponentManager) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).inject(((ChannelOperationsActivity) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }
}
