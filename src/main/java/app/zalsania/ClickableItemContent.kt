/*
 * Draws a small clickable list row whose leading and trailing content come from shared singletons.
 * Only the click handler differs between instances.
 */
package app.zalsania

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding

class ClickableItemContent(
    private val onClick: () -> Unit
) {
    @Composable
    fun LazyItemScope.Item() {
        // The padding is applied after clickable, so the whole area, padding included, is not
        // guaranteed to be inside the touch target. Only the click handler changes per instance.
        ListItemContainer(
            modifier = Modifier
                .clickable(
                    onClick = { onClick() }
                )
                .addListItemPadding(),
            buttonStyle = ButtonStyle.S,
            leading = ZalsaNiaScreenSingletons.leadingContent,
            trailing = ZalsaNiaScreenSingletons.trailingContent
        )
    }
}
