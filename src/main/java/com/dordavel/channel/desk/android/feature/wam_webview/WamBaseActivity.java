/*
 * Generic base over BaseActivity2 that performs the WAM web view activity's injection exactly
 * once, starting when the activity's context becomes available.
 */
package com.dordavel.channel.desk.android.feature.wam_webview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import app.activity.base.BaseActivity2;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class WamBaseActivity<T extends ViewBinding> extends BaseActivity2<T> {

  private boolean injected = false;

  WamBaseActivity() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        WamBaseActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((WamWebviewInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((WamWebViewActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
