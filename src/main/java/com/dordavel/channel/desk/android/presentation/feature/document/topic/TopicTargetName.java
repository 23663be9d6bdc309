/*
 * Holds a reassignable class-name string, the same one TopicTargetAlias holds.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.topic;

public final class TopicTargetName {
  public static String className = "com.dordavel.channel.desk.android.presentation.feature.document.topic.l";
}
