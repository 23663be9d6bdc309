/*
 * Holds the same class name string as CreateChatTagModuleName, and is likewise reassignable.
 */
package com.dordavel.channel.desk.android.feature.create_chat_tag;

public final class CreateChatTagComponentName {
  public static String className = "com.dordavel.channel.desk.android.feature.create_chat_tag.q";
}
