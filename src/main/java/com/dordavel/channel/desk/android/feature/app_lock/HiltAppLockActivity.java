/*
 * Abstract activity base that injects an AppLockActivity once. Its constructor-registered listener
 * calls inject, which passes the activity to the AppLockInjector cast from generatedComponent().
 */
package com.dordavel.channel.desk.android.feature.app_lock;

import android.content.Context;

import app.activity.base.BaseComposeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class HiltAppLockActivity extends BaseComposeActivity {
  private boolean injected = false;

  HiltAppLockActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        HiltAppLockActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag is set first, so later calls skip the injector.
    if (!injected) {
      injected = true;
      ((AppLockInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((AppLockActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
