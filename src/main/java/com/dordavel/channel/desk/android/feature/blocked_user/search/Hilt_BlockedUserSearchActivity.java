/*
 * Makes the blocked-user search activity inject its own dependencies exactly once. The constructor
 * registers a context listener, and the listener calls inject(). inject() treats this object as a
 * GeneratedComponentManager, casts its component to BlockedUserSearchComponent and passes itself
 * in as a BlockedUserSearchActivity.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.ChannelPushBase;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BlockedUserSearchActivity extends ChannelPushBase {
  private boolean injected = false;

  Hilt_BlockedUserSearchActivity() {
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
    // The flag is set before the injection call, so a repeated or nested call does nothing, and so
    // does any call after a failed attempt.
    if (!injected) {
      injected = true;
      ((BlockedUserSearchComponent) ((GeneratedComponentManager) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).inject(((BlockedUserSearchActivity) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }
}
