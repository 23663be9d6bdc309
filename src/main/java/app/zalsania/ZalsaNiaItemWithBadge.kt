/*
 * Renders a clickable lazy-list row for the snooze item, with the themed icon, a translated label
 * and a badge count, and calls onClick on tap.
 */
package app.zalsania

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.bezier.component.addListItemPadding
import app.icons.Snooze
import app.teamchat.components.TeamChatMenu
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.ThemeDefaults

/**
 * badgeCount is forwarded as given, with no range check, for TeamChatMenu to display.
 */
internal class ZalsaNiaItemWithBadge(private val onClick: () -> Unit, private val badgeCount: Int) {

    @Composable
    fun LazyItemScope.renderItem() {
        val icon: ImageVector = ThemeDefaults.Snooze
          .imageVector
        
        val decoration = Modifier.clickable { onClick() }.addListItemPadding()

        TeamChatMenu(name = Defaults.zalsaNiaMenu.snoozeItem.translate(), badgeCount = badgeCount, icon = icon, modifier = decoration)
    }
}
