/*
 * Gives the set password activity one-shot injection: the constructor hooks a context-available
 * listener, which calls inject, which hands the activity to the SetPasswordInjector it obtains.
 */
package com.dordavel.channel.desk.android.feature.set_password;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.BaseComposeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SetPasswordInjectingActivity extends BaseComposeActivity {

  private boolean injected = false;

  SetPasswordInjectingActivity() {
    this.initialize();
  }

  private void initialize() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        SetPasswordInjectingActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Skips every call after the first, whether from the listener or a base class.
    if (!injected) {
      injected = true;
      ((SetPasswordInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SetPasswordActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
