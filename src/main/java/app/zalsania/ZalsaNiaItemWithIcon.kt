/*
 * Renders one clickable lazy-list row for the team chats menu, with the themed comment icon and a
 * translated label, by passing them to TeamChatMenu; a tap calls onClick.
 */
package app.zalsania

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.bezier.component.addListItemPadding
import app.icons.Comment
import app.teamchat.components.TeamChatMenu
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.ThemeDefaults

/**
 * dropdownCount and defaultActionIcon reach TeamChatMenu unchanged; of the item rows shown, only
 * this one supplies them.
 */
internal class ZalsaNiaItemWithIcon(
    private val onClick: () -> Unit,
    private val dropdownCount: Int,
    private val defaultActionIcon: Int
) {

    @Composable
    fun LazyItemScope.renderItem() {
        val icon: ImageVector = ThemeDefaults.Comment
          .imageVector
        
        val decoration = Modifier.clickable { onClick() }.addListItemPadding()

        TeamChatMenu(name = Defaults.zalsaNiaMenu.commentItem.translate(), icon = icon, modifier = decoration, dropdownCount = dropdownCount, defaultActionIcon = defaultActionIcon)
    }
}
