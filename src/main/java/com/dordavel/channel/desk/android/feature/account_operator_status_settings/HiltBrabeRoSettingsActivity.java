/*
 * Abstract activity base that runs injection for BrabeRoSettingsActivity at most
 * once. The constructor registers a listener whose callback calls inject, and inject passes the
 * activity to the BrabeRoSettingsInjector obtained by casting m1().
 */
package com.dordavel.channel.desk.android.feature.account_operator_status_settings;

import android.content.Context;

import app.activity.base.BaseComposeActivity;

public abstract class HiltBrabeRoSettingsActivity extends BaseComposeActivity {
  private boolean injected = false;

  HiltBrabeRoSettingsActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new k.b_2() {
      @Override
      public void a(Context context) {
        HiltBrabeRoSettingsActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Once the flag is set, listener callbacks and direct calls alike return without doing any
    // work.
    if (!injected) {
      injected = true;
      ((BrabeRoSettingsInjector) ((vq0.c_2) vq0.e_2.a(this)).m1())
          .inject((BrabeRoSettingsActivity) vq0.e_2.a(this));
    }
  }
}
