/*
 * Holds one fully qualified class name string, the same value as
 * UserChatDetailRouteNames.className.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail;

public final class UserChatDetailRouteAliases {
    public static String className = "com.dordavel.channel.desk.android.presentation.feature.user_chat_detail.g2";
}
