/*
 * Injects ChannelSettingActivity dependencies once, from a base class that is generic over its
 * view binding type T and extends PushBusFragment. The constructor attaches a context listener
 * whose callback calls inject(). inject() gets ChannelSettingComponent through
 * GeneratedComponentManager and passes this object cast to ChannelSettingActivity, so the concrete
 * object must be both types.
 */
package com.dordavel.channel.desk.android.feature.channel_setting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import app.activity.base.PushBusFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChannelSettingActivity<T extends ViewBinding> extends PushBusFragment<T> {
  private boolean injected = false;

  Hilt_ChannelSettingActivity() {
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
    // Only the first call gets past this check; later calls return without touching the component.
    if (!injected) {
      injected = true;
      ((ChannelSettingComponent) ((GeneratedComponentManager) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).inject(((ChannelSettingActivity) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }
}
