/*
 * Gives the channel profile setting activity a base class that injects it the first time its
 * context becomes available. The calls run in order: constructor, then the registered listener,
 * then inject(). The casts require this object to implement GeneratedComponentManager and to be a
 * ZenmeZoActivity; otherwise a ClassCastException is thrown.
 */
package com.dordavel.channel.desk.android.feature.channel_profile_setting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.ChannelPushBase;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ZenmeZoActivity extends ChannelPushBase {
  private boolean injected = false;

  Hilt_ZenmeZoActivity() {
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
    // The flag is set first, so a second call returns at once, even one made while injection is
    // still running.
    if (!injected) {
      injected = true;
      ((ZenmeZoComponent) ((GeneratedComponentManager) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).inject(((ZenmeZoActivity) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }
}
