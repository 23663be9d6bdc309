/*
 * Feature switch whose isEnabled() always returns true and checks no condition.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail;

public final class UserChatDetailFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
