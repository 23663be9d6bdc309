/*
 * Runs the ChatSectionIconComponent inject on the activity once a Context is available. The
 * constructor registers that trigger, and a flag limits it to a single run.
 */
package com.dordavel.channel.desk.android.feature.chat_section_icon;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ChatSectionIconBaseActivity extends ChannelPushBase {
  private boolean injected = false;

  /**
   * Package-private, so only subclasses in this package can extend it. Registering here puts the
   * listener in place before the activity is created.
   */
  ChatSectionIconBaseActivity() {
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

  // Injects the activity through its component, only the first time.
  @Override
  protected void inject() {
    if (!injected) {
      // The flag flips before the component call, so a nested or repeated inject call returns
      // without injecting twice.
      injected = true;
      ((ChatSectionIconComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ChatSectionIconActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
