/*
 * Declares the one callback that gives a TopicActivity its injected members.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.topic;

public interface TopicActivityInjector {
  void injectTopicActivity(TopicActivity activity);
}
