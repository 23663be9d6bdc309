/*
 * Renders a clickable lazy-list row with the themed bookmark icon and its translated label through
 * TeamChatMenu, and calls onClick on tap.
 */
package app.zalsania

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.bezier.component.addListItemPadding
import app.icons.Bookmark
import app.teamchat.components.TeamChatMenu
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.ThemeDefaults

internal class ZalsaNiaItemAlternate(private val onClick: () -> Unit) {

    @Composable
    fun LazyItemScope.renderItem() {
        val icon: ImageVector = ThemeDefaults.Bookmark
          .imageVector
        
        val decoration = Modifier.clickable { onClick() }.addListItemPadding()

        // Only the name, icon and modifier are set here, so every other TeamChatMenu parameter
        // keeps its default value.
        TeamChatMenu(name = Defaults.zalsaNiaMenu.bookmarkItem.translate(), icon = icon, modifier = decoration)
    }
}
