/*
 * Extends ProfileEditActivity and injects the manager editing activity's members once. A listener
 * registered in the constructor calls inject when the context arrives, and the injected flag makes
 * every later call a no-op.
 */
package com.dordavel.channel.desk.android.feature.edit_manager;

import android.content.Context;

import profileedit.ProfileEditActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class EditManagerActivityBase extends ProfileEditActivity {
  private boolean injected = false;

  EditManagerActivityBase() {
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

  /**
   * The casts require the component to implement EditManagerInjector and this instance to be an
   * EditManagerActivity.
   */
  @Override
  protected void inject() {
    // Inject only once, through the generated component.
    if (!injected) {
      injected = true;
      ((EditManagerInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((EditManagerActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
