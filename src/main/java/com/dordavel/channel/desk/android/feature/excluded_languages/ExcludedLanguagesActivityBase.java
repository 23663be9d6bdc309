/*
 * Performs one-time injection for the excluded languages activity. When the context becomes
 * available the listener calls inject, which casts a component to
 * ExcludedLanguagesActivityComponent and passes the activity.
 */
package com.dordavel.channel.desk.android.feature.excluded_languages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.BaseComposeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ExcludedLanguagesActivityBase extends BaseComposeActivity {
  /**
   * Stays false until the first inject call, so it guards against injecting twice.
   */
  private boolean injected43 = false;

  ExcludedLanguagesActivityBase() {
    super();
    this.registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        ExcludedLanguagesActivityBase.this.inject();
      }
    });
  }

  // Runs the component injection at most once.
  @Override
  protected void inject() {
    if (!injected43) {
      // Marking the flag first means a repeat call skips injection, even after a failed attempt.
      injected43 = true;
      ((ExcludedLanguagesActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ExcludedLanguagesActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
