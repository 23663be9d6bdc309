/*
 * Holds reusable composable lambdas for the manager search screen, kept in an object so each
 * lambda is created once and shared across recompositions instead of being rebuilt.
 */
package com.dordavel.channel.desk.android.feature.main2.team_call.search_manager_for_new_meet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel
import app.compose.text.SingleLineTextScope
import app.ui.text.Strings
import app.ui.text.localizedString as string

internal object SearchingManagerComposableSingletons {
    /**
     * List item that draws the section label, inset by 10 dp horizontally.
     */
    internal val itemContent: @Composable LazyItemScope.() -> Unit =
        {
            SectionLabel(
                text = string(Strings.searchingManagerForNorroTra.label),
                modifier = Modifier.padding(horizontal = 10.dp)
            )
        }

    /**
     * Title text for the single-line global navigation bar.
     */
    internal val globalNavigationContent: @Composable SingleLineTextScope.() -> Unit =
        { Text(text = string(Strings.searchingManagerForNorroTra.navigation.title)) }
}

/**
 * The header row of the recent search histories: the section label.
 */
@Composable
internal fun LazyItemScope.RecentSearchHistoriesHeader() =
    SearchingManagerComposableSingletons.itemContent.invoke(this)

/**
 * The screen's title in the global navigation bar.
 */
@Composable
internal fun SingleLineTextScope.SearchingManagerForNorroTraTitle() =
    SearchingManagerComposableSingletons.globalNavigationContent.invoke(this)
