/*
 * Draws an Avatar at Size36 whose painter comes from rememberAvatarPainter for the given avatar
 * URL.
 */
package feature.main2.ui

import androidx.compose.runtime.Composable
import io.channel.bezier.component.Avatar
import io.channel.bezier.component.Avatar.AvatarSize
import app.component.rememberAvatarPainter

@Composable
internal fun ChannelAvatarContent(avatarUrl: String) = Avatar(
	painter = rememberAvatarPainter(url = avatarUrl),
	size = AvatarSize.Size36
)
