/*
 * Declares the one callback that gives a FaqsActivity its injected members.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.faqs;

public interface FaqsActivityInjector {
  void injectFaqsActivity(FaqsActivity activity);
}
