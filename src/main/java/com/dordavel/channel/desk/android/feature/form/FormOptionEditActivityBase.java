/*
 * Injects the form option edit activity once, on top of ChannelPushBase. The context-available
 * listener calls inject, which casts a component to FormOptionEditActivityComponent and passes in
 * the activity.
 */
package com.dordavel.channel.desk.android.feature.form;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FormOptionEditActivityBase extends ChannelPushBase {
  private boolean injected47 = false;

  FormOptionEditActivityBase() {
    super();
    // The listener must be added before the context is dispatched in onCreate, which is why this
    // happens in the constructor.
    this.registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        FormOptionEditActivityBase.this.inject();
      }
    });
  }

  // Runs the component injection at most once.
  @Override
  protected void inject() {
    if (!injected47) {
      // Set first, so any second call skips injection, including one after a failure.
      injected47 = true;
      ((FormOptionEditActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((FormOptionEditActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
