/*
 * Generic base for the contact creation screen, with T bounded by ViewBinding, that injects its members
 * once. The listener added in the constructor calls inject when the context is ready, and the
 * boolean guard turns later calls into no-ops.
 */
package com.dordavel.channel.desk.android.feature.create_user_contact;

import android.content.Context;

import app.activity.base.PushBusFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

public abstract class CreateUserContactActivityBase<T extends ViewBinding> extends PushBusFragment<T> {
  private boolean injected = false;

  CreateUserContactActivityBase() {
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
