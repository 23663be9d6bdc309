/*
 * Supplies the save button label, translated from shared default texts, for the profile screen's
 * navigation bar.
 */
package com.dordavel.channel.desk.android.feature.manager_profile_setting

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

object ManagerProfileSettingTitle {
    @Composable
    fun title(): String {
        return Defaults.instance
            .button()
            .save()
            .translate()
    }
}
