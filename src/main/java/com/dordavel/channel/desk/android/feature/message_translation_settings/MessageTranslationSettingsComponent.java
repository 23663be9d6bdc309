/*
 * Receives the activity from BaseMessageTranslationSettingsActivity.inject(), which calls it at
 * most once per instance.
 */
package com.dordavel.channel.desk.android.feature.message_translation_settings;

public interface MessageTranslationSettingsComponent {
    void injectMessageTranslationSettingsActivity(MessageTranslationSettingsActivity activity);
}
