/*
 * Sets the activity's Bezier-themed Compose content from MessageTranslationSettingsComposables and
 * reports success from onCreate.
 */
package com.dordavel.channel.desk.android.feature.message_translation_settings

import app.activity.base.bezierThemeContent

class MessageTranslationSettingsActivity : BaseMessageTranslationSettingsActivity() {
    override fun onCreate(): Boolean {
        bezierThemeContent(
            content = MessageTranslationSettingsComposables.activityContent,
        )
        return true
    }
}
