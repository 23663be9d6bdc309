/*
 * Abstract activity base that injects an AccountSettingsActivity exactly once. A listener
 * registered in the constructor triggers inject, which casts m1() to AccountSettingsInjector and
 * passes the activity in.
 */
package com.dordavel.channel.desk.android.feature.account_settings;

import android.content.Context;

import app.activity.base.BaseComposeActivity;

public abstract class HiltAccountSettingsActivity extends BaseComposeActivity {
  private boolean injected = false;

  HiltAccountSettingsActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new k.b_2() {
      @Override
      public void a(Context context) {
        HiltAccountSettingsActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // A ClassCastException from either cast surfaces here after the flag is already set, so no
    // second attempt follows.
    if (!injected) {
      injected = true;
      ((AccountSettingsInjector) ((vq0.c_2) vq0.e_2.a(this)).m1())
          .inject((AccountSettingsActivity) vq0.e_2.a(this));
    }
  }
}
