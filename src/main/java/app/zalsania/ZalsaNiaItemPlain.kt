/*
 * Renders a clickable lazy-list row with the themed username icon and its translated label through
 * TeamChatMenu, and calls onClick on tap.
 */
package app.zalsania

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.bezier.component.addListItemPadding
import app.icons.Username
import app.teamchat.components.TeamChatMenu
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.ThemeDefaults

internal class ZalsaNiaItemPlain(private val onClick: () -> Unit) {

    @Composable
    fun LazyItemScope.renderItem() {
        val icon: ImageVector = ThemeDefaults.Username
          .imageVector
        
        val decoration = Modifier.clickable { onClick() }.addListItemPadding()

        // No badge, dropdown count or default action icon is passed, so TeamChatMenu uses its own
        // parameter defaults for them.
        TeamChatMenu(name = Defaults.zalsaNiaMenu.usernameItem.translate(), icon = icon, modifier = decoration)
    }
}
