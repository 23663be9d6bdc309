/*
 * Holds the same class-name string as MessageTranslationSettingsNames, in a public static field
 * used as a lookup key.
 */
package com.dordavel.channel.desk.android.feature.message_translation_settings;

public final class MessageTranslationSettingsLookupNames {
    // Fully qualified class name used as a lookup key.
    public static String lookupClassName = "com.dordavel.channel.desk.android.feature.message_translation_settings.x";
}
