/*
 * The tabs of the team screen, in page order: the team's members and the team's settings, each
 * with the key of its label.
 */
package com.dordavel.channel.desk.android.feature.team

import app.ui.text.TranslationKey
import app.ui.text.TranslationKeys

enum class TeamScreenTab(val titleKey: TranslationKey) {
    Teammates(TranslationKeys.teamManagers),
    Settings(TranslationKeys.teamSettings),
}
