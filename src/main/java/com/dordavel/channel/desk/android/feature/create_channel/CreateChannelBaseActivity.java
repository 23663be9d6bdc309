/*
 * Passes its binding type T on to BaseBindingActivity. It runs the CreateChannelComponent inject
 * on the activity once a Context is available, and a flag limits that to a single run.
 */
package com.dordavel.channel.desk.android.feature.create_channel;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import base.BaseBindingActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;

public abstract class CreateChannelBaseActivity<T extends ViewBinding> extends BaseBindingActivity<T> {
  private boolean injected = false;

  /**
   * Package-private, so only subclasses in this package can extend it. Registering here puts the
   * listener in place before the activity is created.
   */
  CreateChannelBaseActivity() {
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
      ((CreateChannelComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CreateChannelActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
