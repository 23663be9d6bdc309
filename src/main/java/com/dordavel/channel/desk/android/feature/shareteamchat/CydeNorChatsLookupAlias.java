/*
 * Same class name as CydeNorChatsLookupNames, held in its own static field.
 */
package com.dordavel.channel.desk.android.feature.shareteamchat;

public final class CydeNorChatsLookupAlias {

  public static String activityClassName = "com.dordavel.channel.desk.android.feature.shareteamchat.r";
}
