/*
 * Carries the same class name string as CreateDirectChatModuleName, also reassignable.
 */
package com.dordavel.channel.desk.android.feature.create_direct_chat;

public final class CreateDirectChatComponentName {
  public static String className = "com.dordavel.channel.desk.android.feature.create_direct_chat.l0";
}
