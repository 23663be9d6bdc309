/*
 * Abstract ChannelPushBase subclass that injects an ActionButtonEditorActivity once per instance.
 * The listener added in the constructor calls inject, which sends the activity to the
 * ActionButtonEditorInjector cast from generatedComponent().
 */
package com.dordavel.channel.desk.android.feature.action_button;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class HiltActionButtonEditorActivity extends ChannelPushBase {
  private boolean injected = false;

  HiltActionButtonEditorActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        HiltActionButtonEditorActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The guard makes inject a one-time action for each instance.
    if (!injected) {
      injected = true;
      ((ActionButtonEditorInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((ActionButtonEditorActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
