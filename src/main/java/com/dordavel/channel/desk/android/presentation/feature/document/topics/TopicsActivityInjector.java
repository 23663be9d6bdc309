/*
 * Declares the one callback that gives a TopicsActivity its injected members.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.topics;

public interface TopicsActivityInjector {
  void injectTopicsActivity(TopicsActivity activity);
}
