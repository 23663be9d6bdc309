/*
 * Publishes the share team chats activity class name as a mutable static string.
 */
package com.dordavel.channel.desk.android.feature.shareteamchat;

public final class CydeNorChatsLookupNames {

  public static String activityClassName = "com.dordavel.channel.desk.android.feature.shareteamchat.r";
}
