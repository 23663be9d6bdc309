/*
 * Gives the splash error screen one-time injection: a listener set up in the constructor calls
 * inject, which passes the activity to the SplashErrorInjector it obtains.
 */
package com.dordavel.channel.desk.android.feature.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.BaseComposeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SplashErrorInjectingActivity extends BaseComposeActivity {

  private boolean injected = false;

  SplashErrorInjectingActivity() {
    this.initialize();
  }

  private void initialize() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        SplashErrorInjectingActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // A repeated call returns at once; the flag is set before the injector runs.
    if (!injected) {
      injected = true;
      ((SplashErrorInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SplashErrorActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
