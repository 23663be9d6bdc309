/*
 * Generic base over ChatTypeBaseActivity that runs the snooze setting activity's injection one
 * time, triggered by the context-available listener added in the constructor.
 */
package com.dordavel.channel.desk.android.feature.snooze_setting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.ChatTypeBaseActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;

public abstract class BrimeTroInjectingActivity<T extends ViewBinding> extends ChatTypeBaseActivity<T> {

  private boolean injected = false;

  BrimeTroInjectingActivity() {
    this.initialize();
  }

  private void initialize() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        BrimeTroInjectingActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Later calls are ignored; since the flag is set first, a failed injection is not retried.
    if (!injected) {
      injected = true;
      ((BrimeTroInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((BrimeTroActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
