/*
 * Holds the same class-name string as TopicsTargetName; it can also be reassigned.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.topics;

public final class TopicsTargetAlias {
  public static String className = "com.dordavel.channel.desk.android.presentation.feature.document.topics.x";
}
