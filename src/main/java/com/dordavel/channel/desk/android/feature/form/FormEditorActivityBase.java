/*
 * Injects the form editor activity a single time. The constructor hooks a context-available
 * listener that calls inject, and inject casts a component to FormEditorActivityComponent and
 * injects the activity.
 */
package com.dordavel.channel.desk.android.feature.form;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FormEditorActivityBase extends ChannelPushBase {
  /**
   * Marks that injection has happened, so inject runs its body only once.
   */
  private boolean injected46 = false;

  FormEditorActivityBase() {
    super();
    this.registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        FormEditorActivityBase.this.inject();
      }
    });
  }

  // Runs the component injection at most once.
  @Override
  protected void inject() {
    if (!injected46) {
      // Set before the cast and the call, so a thrown exception leaves it true and blocks any
      // retry.
      injected46 = true;
      ((FormEditorActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((FormEditorActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
