/*
 * Injects the document lounge activity's members once: the constructor registers a context
 * listener that calls inject(), which casts the result of UnsafeCasts.unsafeCast(this) to get both the injector
 * and the DocumentLoungeActivity it injects.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.lounge;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class DocumentLoungeActivityBase extends ChannelPushBase {
  /**
   * Set before the injector runs, so any later inject() call returns at once.
   */
  private boolean injected128 = false;

  DocumentLoungeActivityBase() {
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

  // Injects this activity's members once, when its context becomes available.
  @Override
  protected void inject() {
    if (!injected128) {
      injected128 = true;
      DocumentLoungeActivityInjector activityInjector = (DocumentLoungeActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      DocumentLoungeActivity self = (DocumentLoungeActivity) UnsafeCasts.unsafeCast(this);
      activityInjector.injectDocumentLoungeActivity(self);
    }
  }
}
