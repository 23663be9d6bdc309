/*
 * Holds a fully qualified class name in a public static field that other code reads as a lookup
 * key.
 */
package com.dordavel.channel.desk.android.feature.message_translation_settings;

public final class MessageTranslationSettingsNames {
    // Fully qualified class name used as a lookup key.
    public static String lookupClassName = "com.dordavel.channel.desk.android.feature.message_translation_settings.x";
}
