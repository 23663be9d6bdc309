/*
 * Holds the same class-name string as TopicTargetName; it can also be reassigned.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.topic;

public final class TopicTargetAlias {
  public static String className = "com.dordavel.channel.desk.android.presentation.feature.document.topic.l";
}
