/*
 * Generic base for the contact creation screen, with T bounded by m8.a_2, that injects its members
 * once. The listener added in the constructor calls inject when the context is ready, and the
 * boolean guard turns later calls into no-ops.
 */
package com.dordavel.channel.desk.android.feature.create_user_contact;

import android.content.Context;

import base.PushBusActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CreateUserContactActivityBase<T extends m8.a_2> extends PushBusActivity<T> {
  private boolean injected = false;

  CreateUserContactActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new k.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Inject only once, through the generated component.
    if (!injected) {
      // Marked before the injector call, so even a repeated or re-entrant call cannot inject
      // twice.
      injected = true;
      ((CreateUserContactInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CreateUserContactActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
