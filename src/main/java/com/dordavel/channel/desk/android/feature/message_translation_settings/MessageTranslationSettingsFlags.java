/*
 * Reports the feature as enabled without checking anything: isEnabled() always returns true.
 */
package com.dordavel.channel.desk.android.feature.message_translation_settings;

public final class MessageTranslationSettingsFlags {
    public static boolean isEnabled() {
        return true;
    }
}
