/*
 * Generic base over BaseActivity2 that performs the splash activity's injection exactly once,
 * starting when the activity's context becomes available.
 */
package com.dordavel.channel.desk.android.feature.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.BaseActivity2;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;

public abstract class SplashInjectingActivity<T extends ViewBinding> extends BaseActivity2<T> {

  private boolean injected = false;

  /**
   * Registering here, during construction, means the listener exists before the context is first
   * made available.
   */
  SplashInjectingActivity() {
    this.initialize();
  }

  private void initialize() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        SplashInjectingActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SplashInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SplashActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
