/*
 * Stores a fully qualified class name in a public, non-final static field.
 */
package com.dordavel.channel.desk.android.feature.create_direct_chat;

public final class CreateDirectChatModuleName {
  public static String className = "com.dordavel.channel.desk.android.feature.create_direct_chat.l0";
}
