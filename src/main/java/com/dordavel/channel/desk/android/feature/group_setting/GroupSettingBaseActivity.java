/*
 * Injects each subclass once. The constructor registers a callback that runs inject() when the
 * context becomes available. inject() takes generatedComponent() from UnsafeCasts.unsafeCast(this) cast to GeneratedComponentManagerHolder and calls
 * GroupSettingActivityInjector.inject on this activity.
 */
package com.dordavel.channel.desk.android.feature.group_setting;

import android.content.Context;

import app.activity.base.ChatTypeBaseActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

public abstract class GroupSettingBaseActivity<T extends ViewBinding> extends ChatTypeBaseActivity<T> {

  GroupSettingBaseActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private boolean injected = false;

  // Injects the activity's dependencies only once, when its context becomes available.
  @Override
  protected void inject() {
    if (!injected) {
      // Set ahead of the call, so any later context callback skips injection.
      injected = true;
      ((GroupSettingActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((GroupSettingActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
