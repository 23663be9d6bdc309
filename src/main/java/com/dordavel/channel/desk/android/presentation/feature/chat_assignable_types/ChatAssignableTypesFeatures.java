/*
 * Feature switch for this package; isEnabled always returns true.
 */
package com.dordavel.channel.desk.android.presentation.feature.chat_assignable_types;

public final class ChatAssignableTypesFeatures {

    public static boolean isEnabled() {
        return true;
    }

}
