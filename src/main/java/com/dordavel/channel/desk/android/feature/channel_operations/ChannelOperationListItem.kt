/*
 * Renders one channel operation as a list row made of three parts: an optional title slot, a
 * shared label, and a content row holding the operation's name and a status badge. The default
 * operation shows a translated default name and the title slot. Other operations show their own
 * name and no title. The badge is green while the operation is in operation and light monochrome
 * otherwise.
 */
package com.dordavel.channel.desk.android.feature.channel_operations

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import io.channel.bezier.component.Badge
import io.channel.desk.android.domain.model.ChannelOperation

@Composable
fun ChannelOperationListItem(
    channelOperation: ChannelOperation,
    modifier: Modifier = Modifier,
) {
    ListItemContainer(
        modifier = modifier.addListItemPadding(),
        // Only the default operation gets the leading slot
        leading = if (channelOperation.defaultOperation) {
            ChannelOperationListItemSingletons.titleContent
        } else {
            null
        },
        trailing = ChannelOperationListItemSingletons.labelContent,
        content = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    modifier = Modifier.weight(1f, false),
                    text = if (channelOperation.defaultOperation) {
                        translate(Defaults.instance.channelOperation.defaultOperationName)
                    } else {
                        channelOperation.name
                    },
                    color = BezierTheme.colorsV3.textPrimary,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Keeps a fixed 8dp gap between the name and the badge.
                Spacer(Modifier.width(8.dp))
                // Exactly one badge is shown, and both its translated status text and its colour
                // follow inOperation.
                if (channelOperation.inOperation) {
                    Badge(
                        text = translate(Defaults.instance.operationStatus.inOperation),
                        style = Badge.Color.Green,
                        size = Badge.Size.XS,
                    )
                } else {
                    Badge(
                        text = translate(Defaults.instance.operationStatus.notInOperation),
                        style = Badge.Color.MonochromeLight,
                        size = Badge.Size.XS,
                    )
                }
            }
        },
    )
}
