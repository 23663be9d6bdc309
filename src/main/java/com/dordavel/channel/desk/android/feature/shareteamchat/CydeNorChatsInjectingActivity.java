/*
 * Built on ChannelPushBase, gives the share team chats activity its dependencies once, when the
 * activity's context becomes available, via a listener the constructor adds.
 */
package com.dordavel.channel.desk.android.feature.shareteamchat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CydeNorChatsInjectingActivity extends ChannelPushBase {

  private boolean injected = false;

  CydeNorChatsInjectingActivity() {
    this.initialize();
  }

  private void initialize() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        CydeNorChatsInjectingActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Because the flag flips before the injector runs, an exception there leaves the activity
    // uninjected with no retry.
    if (!injected) {
      injected = true;
      ((CydeNorChatsInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CydeNorChatsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
