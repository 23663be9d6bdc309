/*
 * Shows a list of tappable icon-and-label rows inside a bottom sheet, with an optional composable
 * above them. IconButtonDialog hosts the sheet and passes its arguments to IconButtonDialogLayout.
 * The layout runs the caller's builder block to collect items and draws each one as a row or as a
 * divider. Tapping a row runs that row's own action first and then the shared dismiss callback, so
 * every item tap closes the sheet.
 */
package app.dialog2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.component.baseBottomSheetDialog
import app.extensions.ifTrue
import app.extensions.takeLastWhileFrom
import app.ui.theme.BezierTheme
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties

@Composable
fun IconButtonDialog(
    onDismissRequest: () -> Unit,
    content: @Composable (() -> Unit)? = null,
    itemBuilder: IconButtonDialogButtonBuilder.() -> Unit,
) {
    // The same onDismissRequest goes to the sheet and to the layout, so closing from outside and
    // closing after a tap both end in one callback.
    baseBottomSheetDialog(
        onDismissRequest = onDismissRequest,
        cornerRadius = 0.dp,
        bsBehavior = BottomSheetBehaviorProperties(BottomSheetBehaviorProperties.State.Expanded, skipCollapsed = true)
    ) {
        IconButtonDialogLayout(
            onDismissRequest = onDismissRequest,
            content = content,
            itemBuilder = itemBuilder
        )
    }
}

@Composable
private fun IconButtonDialogLayout(
    onDismissRequest: () -> Unit,
    content: @Composable (() -> Unit)? = null,
    itemBuilder: IconButtonDialogButtonBuilder.() -> Unit,
) {

    // The builder block runs on a fresh ButtonBuilder each time this layout composes, because the
    // list is not remembered and so is rebuilt on every recomposition.
    val sealedItems = ButtonBuilder().also(itemBuilder).getButtons()

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {

        content?.invoke()

        Spacer(modifier = Modifier.height(6.dp))

        // Remembered so the same predicate instance is handed to takeLastWhileFrom across
        // recompositions; it marks DismissButton entries, which are drawn as dividers.
        val isDivider = remember<(DialogItem) -> Boolean> { { it is DismissButton } }

        sealedItems.takeLastWhileFrom(isDivider).forEach { item ->
            when (item) {
                is IconButtonDialogButton -> {
                    // Keyed on item and onDismissRequest, so a new click lambda is created only
                    // when one of them changes.
                    val onClick = remember(item, onDismissRequest) { { onIconItemClick(item, onDismissRequest) } }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onClick)
                            .padding(horizontal = 18.dp, vertical = 13.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Unspecified item colours fall back to the theme colours.
                        val iconColor = item.iconColor().isSpecified.ifTrue(item.iconColor(), BezierTheme.colors.icon)
                        Icon(
                            imageVector = item.icon,
                            contentDescription = null,
                            tint = iconColor
                        )
                        // The weight gives the label the width left over after the icon and the
                        // 16.dp spacing. With one line and ellipsis, long labels are cut short
                        // rather than wrapping.
                        Text(
                            text = item.text(),
                            modifier = Modifier.weight(1f),
                            fontSize = 16.sp,
                            color = item.textColor().isSpecified.ifTrue(item.textColor(), BezierTheme.colors.text),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }

                is DismissButton -> Divider(
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = BezierTheme.colors.divider
                )
            }
        }
    }
}

/**
 * Only called from the IconButtonDialogButton branch, so the cast holds there; any other
 * DialogItem would throw a ClassCastException.
 */
private fun onIconItemClick(item: DialogItem, onDismissRequest: () -> Unit) {
    (item as IconButtonDialogButton).onClick.invoke()
    // Placed after the item's action, so that action always runs before the dismiss callback.
    onDismissRequest.invoke()
}
