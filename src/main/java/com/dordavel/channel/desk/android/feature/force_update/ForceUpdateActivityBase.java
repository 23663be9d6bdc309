/*
 * Runs dependency injection once for the force update activity. A listener added in the
 * constructor calls inject when the context is ready, and inject goes through
 * ForceUpdateActivityComponent.
 */
package com.dordavel.channel.desk.android.feature.force_update;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.BaseComposeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ForceUpdateActivityBase extends BaseComposeActivity {
  /**
   * Guards inject, so only the first call does any work.
   */
  private boolean injected45 = false;

  ForceUpdateActivityBase() {
    super();
    this.registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        ForceUpdateActivityBase.this.inject();
      }
    });
  }

  // Runs the component injection at most once.
  @Override
  protected void inject() {
    if (!injected45) {
      // The flag is set ahead of the call, so later calls return immediately even if this one
      // throws.
      injected45 = true;
      ((ForceUpdateActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ForceUpdateActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
