/*
 * Keeps a fully qualified class name in a public, mutable static string.
 */
package com.dordavel.channel.desk.android.feature.create_user_tag;

public final class CreateUserTagModuleName {
  public static String className = "com.dordavel.channel.desk.android.feature.create_user_tag.q";
}
