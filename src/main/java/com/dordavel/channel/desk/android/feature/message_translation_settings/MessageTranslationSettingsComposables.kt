/*
 * Holds the activity's root composable, which renders MessageTranslationSettingsScreen without
 * arguments.
 */
package com.dordavel.channel.desk.android.feature.message_translation_settings

import androidx.compose.runtime.Composable

object MessageTranslationSettingsComposables {
    val activityContent = @Composable {
        MessageTranslationSettingsScreen()
    }
}
