/*
 * Generic PushBusFragment subclass, with T bounded by ViewBinding, that injects an
 * ActivitiesFilterActivity once. The constructor's listener calls inject, which passes the
 * activity to the ActivitiesFilterInjector cast from generatedComponent().
 */
package com.dordavel.channel.desk.android.feature.activities_filter;

import android.content.Context;

import app.activity.base.PushBusFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

public abstract class HiltActivitiesFilterActivity<T extends ViewBinding> extends PushBusFragment<T> {
  private boolean injected = false;

  HiltActivitiesFilterActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        HiltActivitiesFilterActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Repeat calls find the flag set and skip injection.
    if (!injected) {
      injected = true;
      ((ActivitiesFilterInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((ActivitiesFilterActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
