/*
 * Renders the header row for a chat profile. An optional group emoji sits on the left. Next to it
 * is a column: its first row holds the chat name, followed by the status emoji, presence status,
 * channel medium icon, blocked marker and chevron, and its second row shows the description when
 * there is one. Everything shown comes from a single ChatProfileItem except the chevron, which the
 * caller controls through showChevron. The function must be called with a SingleLineTextScope
 * receiver.
 */
package app.chatmeta.view

import androidx.compose.foundation.Image
import app.icons.blockIcon
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.channel.bezier.component.Avatar
import io.channel.bezier.component.Status
import io.channel.desk.android.domain.model.alias.Emoji
import app.bezier.component.ButtonDimensions
import app.icons.ChevronSmallRight
import app.medium.isNative
import app.component.ChannelMediumIcon
import app.chat4.ChatProfileItem
import app.teamchat.components.TeamChatProfileType
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.rememberEmojiPainter
import app.ui.text.translate
import app.compose.text.SingleLineTextScope
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import util.choose
import util.toDisplayText

@Composable
fun SingleLineTextScope.ChatHeader(
    item: ChatProfileItem,
    showChevron: Boolean,
    modifier: Modifier = Modifier
) {
    // The row is never shorter than 44dp, even when only the name line is shown. The leading 24dp
    // emoji appears only when the profile is a GroupIconProfile with a non-null icon, so other
    // profile types start directly with the text column.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 44.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        (item.profile as? TeamChatProfileType.GroupIconProfile)?.icon?.let { emoji ->
            Image(
                painter = rememberEmojiPainter(Emoji(emoji)),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 3.dp, end = 11.dp)
                    .size(24.dp)
            )
        }
        // weight(1f) gives the text column all the width left after the optional emoji, and the
        // 2dp spacing separates the name row from the description row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 3.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight with fill = false lets the name shrink to its own width but never take
                // more than the space left, so trailing icons stay in the row when a long name is
                // cut. A null name falls back to the translated unnamed-chat label, and the font
                // size switches between 16sp and 18sp depending on whether a description exists.
                Text(
                    text = item.name ?: Defaults.unnamedChat().translate(),
                    modifier = Modifier.weight(1f, fill = false),
                    fontSize = (item.description != null).choose(16.sp, 18.sp)
                )
                // The status emoji is drawn at 16dp beside the name only when one is set.
                item.statusEmoji?.let { emoji ->
                    Image(
                        painter = rememberEmojiPainter(Emoji(emoji)),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .size(16.dp)
                    )
                }
                // Presence status is shown only for native channel mediums; a null medium makes
                // the comparison false, and a null component skips it as well.
                if (item.channelMedium?.isNative == true) {
                    item.component?.let {
                        Status(
                            type = it,
                            modifier = Modifier.padding(start = 4.dp),
                            buttonDimensions = ButtonDimensions.M
                        )
                    }
                }
                // The medium icon is always placed and receives item.channelMedium even when that
                // is null.
                ChannelMediumIcon(
                    size = Avatar.AvatarSize.Size16,
                    medium = item.channelMedium,
                    isNativeMedium = false,
                    modifier = Modifier.padding(start = 4.dp)
                )

                // The nullable flag is compared with true, so null counts as not blocked; the
                // Spacer supplies the 4dp gap because the icon carries no padding of its own.
                if (item.blocked == true) {
                    Spacer(modifier = Modifier.width(4.dp))
                    Icon(
                        painter = rememberVectorPainter(BezierIcons.blockIcon.imageVector),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = BezierTheme.colors.blockedIconTint
                    )
                }

                // The chevron is always the last element of the name row.
                if (showChevron) {
                    Icon(
                        imageVector = BezierIcons.ChevronSmallRight.imageVector,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = BezierTheme.colors.chevronTint
                    )
                }
            }
            // The second line exists only when the description is non-null and its display text is
            // non-null.
            item.description?.toDisplayText()?.let {
                Text(
                    text = it,
                    color = BezierTheme.colors.descriptionText,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }
}
