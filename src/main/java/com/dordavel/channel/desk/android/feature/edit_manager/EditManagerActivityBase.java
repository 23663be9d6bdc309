/*
 * Extends ProfileEditActivity and injects the manager editing activity's members once. A listener
 * registered in the constructor calls inject when the context arrives, and the injected flag makes
 * every later call a no-op.
 */
package com.dordavel.channel.desk.android.feature.edit_manager;

import android.content.Context;

import profileedit.ProfileEditActivity;

public abstract class EditManagerActivityBase extends ProfileEditActivity {
  private boolean injected = false;

  EditManagerActivityBase() {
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

  /**
   * The casts require the component to implement EditManagerInjector and this instance to be an
   * EditManagerActivity.
   */
  @Override
  protected void inject() {
    // Inject only once, through the generated component.
    if (!injected) {
      injected = true;
      ((EditManagerInjector) ((vq0.c_2) vq0.e_2.a(this)).m1()).inject((EditManagerActivity) vq0.e_2.a(this));
    }
  }
}
