/*
 * Abstract activity base that injects an AccountSettingsActivity exactly once. A listener
 * registered in the constructor triggers inject, which casts generatedComponent() to AccountSettingsInjector and
 * passes the activity in.
 */
package com.dordavel.channel.desk.android.feature.account_settings;

import android.content.Context;

import app.activity.base.BaseComposeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class HiltAccountSettingsActivity extends BaseComposeActivity {
  private boolean injected = false;

  HiltAccountSettingsActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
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
      ((AccountSettingsInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((AccountSettingsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
