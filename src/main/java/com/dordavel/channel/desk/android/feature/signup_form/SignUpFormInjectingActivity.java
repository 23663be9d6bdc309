/*
 * Generic base over BaseNavigationActivity that injects the sign-up form activity once, when its
 * context becomes available, passing itself to the SignUpFormInjector.
 */
package com.dordavel.channel.desk.android.feature.signup_form;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.BaseNavigationActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;

public abstract class SignUpFormInjectingActivity<T extends ViewBinding> extends BaseNavigationActivity<T> {

  /**
   * Stays true after the first inject call, so later calls return without touching the injector.
   */
  private boolean injected = false;

  SignUpFormInjectingActivity() {
    this.initialize();
  }

  private void initialize() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        SignUpFormInjectingActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SignUpFormInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SignUpFormActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
