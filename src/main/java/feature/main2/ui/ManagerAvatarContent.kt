/*
 * Draws the list item's avatar at Size36, using a painter that rememberAvatarPainter builds from
 * the item's avatarUrl.
 */
package feature.main2.ui

import androidx.compose.runtime.Composable
import io.channel.bezier.component.Avatar
import io.channel.bezier.component.Avatar.AvatarSize
import app.component.rememberAvatarPainter

@Composable
internal fun ManagerAvatarContent(item: ChannelListItem) = Avatar(
	painter = rememberAvatarPainter(url = item.avatarUrl),
	size = AvatarSize.Size36,
)
