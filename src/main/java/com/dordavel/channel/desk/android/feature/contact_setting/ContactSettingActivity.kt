/*
 * Hosts the contact settings screen inside the themed content wrapper and finishes the activity
 * when the screen asks to close.
 */
package com.dordavel.channel.desk.android.feature.contact_setting

import app.activity.base.bezierThemeContent

class ContactSettingActivity : ContactSettingBaseActivity() {
    override fun onCreate(): Boolean {
        bezierThemeContent {
            ContactSettingsScreen(onBack = { finish() })
        }
        return true
    }
}
