/*
 * Injects a subclass once, when its context becomes available. The constructor registers the
 * callback. inject() obtains an MelriRiaActivityInjector from generatedComponent() on UnsafeCasts.unsafeCast(this) and passes
 * this object as an MelriRiaActivity.
 */
package com.dordavel.channel.desk.android.feature.dratezo;

import android.content.Context;

import app.activity.base.ChatTypeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class MelriRiaActivityBase extends ChatTypeActivity {

  MelriRiaActivityBase() {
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
      // Marked before the injector runs, so only the first callback reaches it.
      injected = true;
      ((MelriRiaActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts
          .unsafeCast(this)).generatedComponent())
          .inject((MelriRiaActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
