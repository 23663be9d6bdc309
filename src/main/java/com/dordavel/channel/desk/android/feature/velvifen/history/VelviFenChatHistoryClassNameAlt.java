package com.dordavel.channel.desk.android.feature.velvifen.history;

/**
 * Same string as VelviFenChatHistoryClassName, held independently, so reassigning one leaves the
 * other unchanged.
 */
public final class VelviFenChatHistoryClassNameAlt {
    public static String className = "com.dordavel.channel.desk.android.feature.velvifen.history.x0";
}
