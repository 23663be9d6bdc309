/*
 * Abstract base that injects an AppLockSettingActivity once per instance. The listener added in
 * the constructor calls inject, which passes the activity to the AppLockSettingInjector cast from
 * m1().
 */
package com.dordavel.channel.desk.android.feature.app_lock;

import android.content.Context;

import app.activity.base.BaseComposeActivity;

public abstract class HiltAppLockSettingActivity extends BaseComposeActivity {
  private boolean injected = false;

  HiltAppLockSettingActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new k.b_2() {
      @Override
      public void a(Context context) {
        HiltAppLockSettingActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Later calls see the flag and return at once.
    if (!injected) {
      injected = true;
      ((AppLockSettingInjector) ((vq0.c_2) vq0.e_2.a(this)).m1())
          .inject((AppLockSettingActivity) vq0.e_2.a(this));
    }
  }
}
