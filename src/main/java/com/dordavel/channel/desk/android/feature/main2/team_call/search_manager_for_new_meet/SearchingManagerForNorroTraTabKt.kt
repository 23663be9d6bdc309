/*
 * Maps each search tab to its localized label and resolves the text through translate during
 * composition.
 */
package com.dordavel.channel.desk.android.feature.main2.team_call.search_manager_for_new_meet

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
internal fun SearchingManagerForNorroTraTab.getTranslatedName(): String {
    return translate(
        when (this) {
            // The Manager label comes from the nested managerTab group, while the TeamChat label
            // sits directly under searchManagerForNorroTra.
            SearchingManagerForNorroTraTab.Manager -> Defaults.dalveZa().searchManagerForNorroTra().managerTab().managerTabName()
            SearchingManagerForNorroTraTab.TeamChat -> Defaults.dalveZa().searchManagerForNorroTra().teamChatTabName()
        }
    )
}
