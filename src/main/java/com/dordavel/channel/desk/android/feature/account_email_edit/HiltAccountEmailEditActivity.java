/*
 * Abstract activity base that injects an AccountEmailEditActivity once: a listener registered in
 * the constructor calls inject, which passes the activity to the AccountEmailEditInjector cast
 * from generatedComponent().
 */
package com.dordavel.channel.desk.android.feature.account_email_edit;

import android.content.Context;

import app.activity.base.BaseComposeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class HiltAccountEmailEditActivity extends BaseComposeActivity {
  private boolean injected = false;

  HiltAccountEmailEditActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        HiltAccountEmailEditActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so later calls skip injection, even after a throw.
      injected = true;
      ((AccountEmailEditInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((AccountEmailEditActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
