/*
 * Abstract activity base that injects an AccountEmailEditActivity once: a listener registered in
 * the constructor calls inject, which passes the activity to the AccountEmailEditInjector cast
 * from m1().
 */
package com.dordavel.channel.desk.android.feature.account_email_edit;

import android.content.Context;

import app.activity.base.BaseComposeActivity;

public abstract class HiltAccountEmailEditActivity extends BaseComposeActivity {
  private boolean injected = false;

  HiltAccountEmailEditActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new k.b_2() {
      @Override
      public void a(Context context) {
        HiltAccountEmailEditActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so later calls skip injection, even after a throw.
      injected = true;
      ((AccountEmailEditInjector) ((vq0.c_2) vq0.e_2.a(this)).m1())
          .inject((AccountEmailEditActivity) vq0.e_2.a(this));
    }
  }
}
