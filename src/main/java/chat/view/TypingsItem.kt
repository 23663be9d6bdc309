/*
 * Renders a typing row: up to three overlapping avatars for the entries in typings, a "+N" count
 * for any beyond three, then a typing-dots image loaded through Coil. An empty list renders only
 * an avatar-sized blank box, so the row still takes up avatar-sized space.
 */
package chat.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.item.TypingItem2
import app.res.Drawables
import app.ui.theme.BezierTheme
import app.util.provider.WithFixedTextUnit
import coil.compose.rememberAsyncImagePainter
import io.channel.bezier.component.Avatar.AvatarSize
import io.channel.bezier.component.AvatarWithContent
import app.component.rememberAvatarPainter

@Composable
fun TypingsItem(typings: List<TypingItem2>) {
    // The 13dp horizontal and 8dp bottom padding apply in both branches, so the empty state keeps
    // the same margins.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 13.dp)
            .padding(bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (typings.isNotEmpty()) {
            // Box will grow wider when content start to overlay
            Box(
                modifier = Modifier.wrapContentSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Each 24dp avatar sits 20dp further right than the one before, so neighbors
                // overlap by 4dp. Three avatars span 0 to 64dp, and later items are drawn on top
                // of earlier ones.
                typings.take(3).forEachIndexed { index, data ->
                    AvatarWithContent(
                        data.avatarUrl.rememberAvatarPainter(),
                        null,
                        Modifier
                            .padding(start = (index * 20).dp),
                        true,
                        avatarSize = AvatarSize.Size24,
                    )
                }
            }

            // Only the hidden entries are counted: five typings show three avatars and "+2".
            if (typings.size > 3) {
                WithFixedTextUnit {
                    Text(
                        text = "+" + (typings.size - 3).toString(),
                        modifier = Modifier.padding(start = 4.dp),
                        fontSize = 12.sp,
                        color = BezierTheme.colors.textSecondary
                    )
                }
            }

            Spacer(modifier = Modifier.width(8.dp))
            // The dots image has a fixed size of 22 by 6dp and appears whenever the list is
            // non-empty, whatever its length.
            Image(
                painter = rememberAsyncImagePainter(model = Drawables.typingDots),
                contentDescription = null,
                modifier = Modifier.size(width = 22.dp, height = 6.dp)
            )
        } else {
            // 空列表，显示一个占位符
            Box(modifier = Modifier.size(AvatarSize.Size24.size))

        }
    }
}
