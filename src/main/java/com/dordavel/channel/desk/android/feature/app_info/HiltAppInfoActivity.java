/*
 * Generic BaseNavigationActivity subclass that injects an AppInfoActivity once per instance. A
 * listener added in the constructor calls inject, which hands the activity to the AppInfoInjector
 * cast from generatedComponent().
 */
package com.dordavel.channel.desk.android.feature.app_info;

import android.content.Context;

import app.activity.base.BaseNavigationActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

public abstract class HiltAppInfoActivity<T extends ViewBinding> extends BaseNavigationActivity<T> {
  private boolean injected = false;

  HiltAppInfoActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        HiltAppInfoActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Only the first call reaches the injector.
    if (!injected) {
      injected = true;
      ((AppInfoInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((AppInfoActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
