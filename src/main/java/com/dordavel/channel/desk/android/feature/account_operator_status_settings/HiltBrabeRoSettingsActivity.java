/*
 * Abstract activity base that runs injection for BrabeRoSettingsActivity at most
 * once. The constructor registers a listener whose callback calls inject, and inject passes the
 * activity to the BrabeRoSettingsInjector obtained by casting generatedComponent().
 */
package com.dordavel.channel.desk.android.feature.account_operator_status_settings;

import android.content.Context;

import app.activity.base.BaseComposeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class HiltBrabeRoSettingsActivity extends BaseComposeActivity {
  private boolean injected = false;

  HiltBrabeRoSettingsActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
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
      ((BrabeRoSettingsInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((BrabeRoSettingsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
