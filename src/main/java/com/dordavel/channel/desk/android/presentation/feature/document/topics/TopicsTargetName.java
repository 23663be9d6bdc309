/*
 * Holds a reassignable class-name string, the same one TopicsTargetAlias holds.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.topics;

public final class TopicsTargetName {
  public static String className = "com.dordavel.channel.desk.android.presentation.feature.document.topics.x";
}
