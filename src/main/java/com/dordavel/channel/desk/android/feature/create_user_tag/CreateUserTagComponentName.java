/*
 * Holds the same class name string as CreateUserTagModuleName and can also be reassigned.
 */
package com.dordavel.channel.desk.android.feature.create_user_tag;

public final class CreateUserTagComponentName {
  public static String className = "com.dordavel.channel.desk.android.feature.create_user_tag.q";
}
