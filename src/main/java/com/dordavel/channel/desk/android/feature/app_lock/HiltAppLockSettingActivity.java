/*
 * Abstract base that injects an AppLockSettingActivity once per instance. The listener added in
 * the constructor calls inject, which passes the activity to the AppLockSettingInjector cast from
 * generatedComponent().
 */
package com.dordavel.channel.desk.android.feature.app_lock;

import android.content.Context;

import app.activity.base.BaseComposeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class HiltAppLockSettingActivity extends BaseComposeActivity {
  private boolean injected = false;

  HiltAppLockSettingActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        HiltAppLockSettingActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Later calls see the flag and return at once.
    if (!injected) {
      injected = true;
      ((AppLockSettingInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((AppLockSettingActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
