/*
 * Abstract activity base that injects an AppLockActivity once. Its constructor-registered listener
 * calls inject, which passes the activity to the AppLockInjector cast from m1().
 */
package com.dordavel.channel.desk.android.feature.app_lock;

import android.content.Context;

import app.activity.base.BaseComposeActivity;

public abstract class HiltAppLockActivity extends BaseComposeActivity {
  private boolean injected = false;

  HiltAppLockActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new k.b_2() {
      @Override
      public void a(Context context) {
        HiltAppLockActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag is set first, so later calls skip the injector.
    if (!injected) {
      injected = true;
      ((AppLockInjector) ((vq0.c_2) vq0.e_2.a(this)).m1())
          .inject((AppLockActivity) vq0.e_2.a(this));
    }
  }
}
