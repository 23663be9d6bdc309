/*
 * Renders a list of medium rows. Each row is clickable and hands its own item back to the caller's
 * callback. Each row is a ListItemContainer with three parts: a leading icon, a single-line name
 * and a trailing chat count. The icon and the name come from a remote URL and title for app items,
 * or from bundled drawable and string resources for primitive items. The public mediumItemList
 * only loops and wires clicks, and the private UserChatsMediumItem does all the drawing.
 */
package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.ui.theme.BezierTheme as AppTheme
import app.util2.FormatUtils2
import app.ui.text.translate
import com.dordavel.channel.desk.android.enumerate.nameTranslateKey
import io.channel.bezier.component.Avatar

@Composable
fun mediumItemList(items: List<MediumItem>, onMediumClick: (MediumItem) -> Unit) {
    // Rows are emitted in list order without keys, so Compose matches them to earlier compositions
    // by position.
    items.forEach { item ->
        val onClick = remember(onMediumClick, item) {
            { onMediumClick(item) }
        }

        UserChatsMediumItem(
            item,
            modifier = Modifier
                .clickable(onClick = onClick)
                .addListItemPadding()
        )
    }
}

@Composable
private fun UserChatsMediumItem(item: MediumItem, modifier: Modifier = Modifier) {
    ListItemContainer(
        modifier = modifier,
        buttonStyle = ButtonStyle.S,
        leading = {
            val painter = when (item) {
                is MediumItem.AppItem -> {
                    // Coil's painter loads iconUrl asynchronously and is remembered across
                    // recompositions of this slot.
                    coil.compose.rememberAsyncImagePainter(model = item.medium.iconUrl)
                }

                is MediumItem.PrimitiveItem -> {
                    painterResource(item.primitiveMedium.messenger.imageId)
                }
            }

            // Medium icon shown as a small avatar
            Avatar(
                painter = painter,
                size = Avatar.AvatarSize.Size24,
            )
        },
        center = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // App items take the medium's title directly, while primitive items resolve a
                // localized string from the messenger's nameKey.
                val name = when (item) {
                    is MediumItem.AppItem -> item.medium.title
                    is MediumItem.PrimitiveItem -> translate(item.primitiveMedium.messenger.nameTranslateKey)
                }

                // A weight with fill = false lets the name shrink and ellipsize when space is
                // short, without stretching to fill the row.
                Text(
                    text = name,
                    modifier = Modifier.weight(1f, fill = false),
                    color = AppTheme.colors.textPrimary,
                    fontSize = 16.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        },
        trailing = {
            val chatsCountText = if (item.chatCount > 0) {
                // Only positive counts are formatted. Zero or a negative count yields an empty
                // Text, so the trailing slot is kept but shows nothing.
                FormatUtils2.formatCountCompact(item.chatCount)
            } else {
                ""
            }

            Text(
                text = chatsCountText,
                color = AppTheme.colors.textSecondary,
                fontSize = 16.sp,
                modifier = Modifier.padding(end = 4.dp)
            )
        }
    )
}
