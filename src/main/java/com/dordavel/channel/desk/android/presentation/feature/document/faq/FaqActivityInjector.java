/*
 * Declares the one callback that gives a FaqActivity its injected members.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.faq;

public interface FaqActivityInjector {
  void injectFaqActivity(FaqActivity activity);
}
