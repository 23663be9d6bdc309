/*
 * Holds a fully qualified class name in a public, mutable static field.
 */
package com.dordavel.channel.desk.android.feature.create_chat_tag;

public final class CreateChatTagModuleName {
  public static String className = "com.dordavel.channel.desk.android.feature.create_chat_tag.q";
}
