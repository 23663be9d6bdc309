/*
 * Injects ChatNotificationSettingAllMentionActivity once, from a base that is generic over view
 * binding T and extends BaseNavigationActivity. The constructor registers a context listener, so
 * injection waits until a context is available. inject() then reaches
 * ChatNotificationSettingAllMentionComponent through GeneratedComponentManager. The concrete
 * object must implement that interface and be the activity type, or the casts throw
 * ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.chat_notification_setting_all_mention;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import app.activity.base.BaseNavigationActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChatNotificationSettingAllMentionActivity<T extends ViewBinding> extends BaseNavigationActivity<T> {
  private boolean injected = false;

  Hilt_ChatNotificationSettingAllMentionActivity() {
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

  // Injects this activity once, through its generated component.
  @Override
  protected void inject() {
    // Setting the flag before the call limits injection to one attempt per instance, whether
    // inject() is first reached from the listener or from a subclass.
    if (!injected) {
      injected = true;
      ((ChatNotificationSettingAllMentionComponent) ((GeneratedComponentManager) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).inject(((ChatNotificationSettingAllMentionActivity) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }
}
