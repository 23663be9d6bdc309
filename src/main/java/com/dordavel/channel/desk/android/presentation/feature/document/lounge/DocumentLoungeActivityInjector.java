/*
 * Declares the one callback that gives a DocumentLoungeActivity its injected members.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.lounge;

public interface DocumentLoungeActivityInjector {
  void injectDocumentLoungeActivity(DocumentLoungeActivity activity);
}
