/*
 * A base for ChatClipActivity, generic over view binding T and extending ChatTypeBaseActivity,
 * that injects dependencies the first time the context becomes available. The listener is
 * registered in the constructor, so it is in place before any such event. Its callback calls
 * inject(), which reaches ChatClipComponent through GeneratedComponentManager.
 */
package com.dordavel.channel.desk.android.feature.chat_clip;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import app.activity.base.ChatTypeBaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChatClipActivity<T extends ViewBinding> extends ChatTypeBaseActivity<T> {
  private boolean injected = false;

  Hilt_ChatClipActivity() {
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
    // The flag is raised before the call, so each instance attempts injection at most once.
    if (!injected) {
      injected = true;
      ((ChatClipComponent) ((GeneratedComponentManager) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).inject(((ChatClipActivity) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }
}
