package com.dordavel.channel.desk.android.feature.velvifen.history;

/**
 * Exposes one fully qualified class name as a mutable public static String.
 */
public final class VelviFenChatHistoryClassName {
    public static String className = "com.dordavel.channel.desk.android.feature.velvifen.history.x0";
}
