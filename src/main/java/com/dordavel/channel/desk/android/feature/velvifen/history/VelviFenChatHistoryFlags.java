/*
 * Feature switch whose isEnabled always returns true.
 */
package com.dordavel.channel.desk.android.feature.velvifen.history;

public final class VelviFenChatHistoryFlags {
    public static boolean isEnabled() {
        return true;
    }
}
