/*
 * Holds one fully qualified class name string, the same value as
 * UserChatDetailRouteAliases.className.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail;

public final class UserChatDetailRouteNames {
    public static String className = "com.dordavel.channel.desk.android.presentation.feature.user_chat_detail.g2";
}
