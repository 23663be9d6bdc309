/*
 * Gives each meet call tab a display name inside a composition by translating its key from
 * Defaults and then passing the text through translateInComposition.
 */
package com.dordavel.channel.desk.android.presentation.feature.meet.stt

import androidx.compose.runtime.Composable
import app.extensions.translateInComposition
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
fun MeetCallContentTab.getTranslatedName(): String {
    val name = when (this) {
        MeetCallContentTab.Content -> {
            translate(Defaults.instance.meetCallTabs.content.key())
        }
        MeetCallContentTab.Participants -> {
            translate(Defaults.instance.meetCallTabs.participants.key())
        }
    }
    return name
        .translateInComposition()
}
