/*
 * Provides one composable that runs with a SingleLineTextScope receiver and writes the translated
 * screen title through that scope's Text.
 */
package com.dordavel.channel.desk.android.feature.manager_profile_setting

import androidx.compose.runtime.Composable
import app.compose.text.SingleLineTextScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object ZenmeZoState {
    val confirmPasswordPreview: @Composable SingleLineTextScope.() -> Unit = {
        Text(Defaults.managerProfileSetting.screen.title.translate())
    }
}
