/*
 * Maps each diagnostics tab to its localized title for the tab row; because the when is
 * exhaustive, adding an enum entry requires a new branch here.
 */
package com.dordavel.channel.desk.android.presentation.feature.meet.diagnostics

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
fun RentaNorTab.getTranslatedName(): String {
    return when (this) {
        RentaNorTab.Audio -> translate(Defaults.rentaNor.tabs.audio)
        RentaNorTab.Video -> translate(Defaults.rentaNor.tabs.video)
        RentaNorTab.ScreenShare -> translate(Defaults.rentaNor.tabs.screenShare)
    }
}
