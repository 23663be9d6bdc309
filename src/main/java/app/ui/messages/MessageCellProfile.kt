/*
 * Renders the header row above a chat message: sender name, optional emoji and summary, operator
 * status, at most one badge, time, lock, translation control and bookmark marker. The time label
 * is built once and cached until its inputs change. All parts share one Row, where the name,
 * summary and time take weights without filling, so they shrink with ellipsis when space runs out
 * while the icons keep fixed sizes.
 */
package app.ui.messages

import android.text.format.DateFormat
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.messages.MessageTranslationButton
import app.extensions.translate
import app.ui.text.localizedString
import app.manager2.toKeyElement
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.rememberEmojiPainter
import app.ui.text.translate
import app.util2.DateFilter
import app.util2.DateFormatType
import app.util2.TimeUtils2
import com.dordavel.channel.desk.android.presentation.common.operator_status.OperatorStatusIcon
import com.dordavel.channel.desk.android.presentation.common.operator_status.OperatorStatusState
import app.icons.BookmarkFilled
import app.icons.Lock
import io.channel.bezier.component.Badge
import io.channel.desk.android.domain.enumerate.PersonType
import log.content.ChatMessage
import log.content.ChatMessageItem
import app.ui.theme.AppIcons
import app.ui.theme.BezierTheme as AppTheme

@Composable
fun MessageCellProfile(
    item: ChatMessage,
    myManagerId: String,
    useRelativeDate: Boolean,
    showOperatorStatus: Boolean,
    onTranslateClick: () -> Unit = {},
    onRevertClick: () -> Unit = {}
) {
    val context = LocalContext.current

    // This is computed on every recomposition, outside remember, so it can serve as a cache key
    // for the label below.
    val defaultDateFormat = TimeUtils2.rememberSpecialDate(item.createdAt)
    // The label is rebuilt only when the timestamp, its filter or the relative-date flag changes.
    val dateText = remember(item.createdAt, defaultDateFormat, useRelativeDate) {
        if (useRelativeDate) {
            // This when produces a value, so its two branches must cover every DateFilter case.
            when (defaultDateFormat) {
                // A message from today shows the localized word for today followed by the time, in
                // 12- or 24-hour form as the device is set.
                DateFilter.Today -> {
                    "${"common.calendar.range.today".translate(context)} ${TimeUtils2.formatTime(
                        item.createdAt,
                        DateFormat.is24HourFormat(context)
                    )}"
                }

                DateFilter.None -> {
                    // Any other day shows the full date and time in ISO form.
                    TimeUtils2.formatDateAndTime(context, item.createdAt, DateFormatType.Iso)
                }
            }
        } else {
            // With relative dates off, only the time is shown, never the date.
            TimeUtils2.formatTime(item.createdAt, DateFormat.is24HourFormat(context))
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp, bottom = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        //name
        Text(
            item.name ?: Defaults.fallbackName.translate(),
            modifier = Modifier.weight(1f, fill = false),
            color = AppTheme.colors.textPrimary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        //icon

        item.subject?.let {
            // A message shown as coming from the channel hides the sender's emoji.
            if (!item.displayAsChannel) {
                Image(
                    rememberEmojiPainter(it),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    contentScale = ContentScale.Crop
                )
            }

        }

        //summary
        item.summary?.let {
            // Like the name, the summary takes a weight without filling, so it shrinks when the
            // row is crowded but never grows.
            Text(
                it,
                modifier = Modifier.weight(1f, fill = false),
                color = AppTheme.colors.textPrimary,
                fontSize = 11.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // operator status
        val operatorStatusType = item.operatorStatus?.operatorStatusType
        // The indicator needs both the flag and a known status type; any type that is not active,
        // away or off is drawn as off.
        if (showOperatorStatus && operatorStatusType != null) {
            OperatorStatusIcon(
                when {
                    operatorStatusType.isActiveState -> OperatorStatusState.Presence.Active
                    operatorStatusType.isAwayState -> OperatorStatusState.Presence.Away
                    operatorStatusType.isOffState -> OperatorStatusState.Presence.Off
                    else -> OperatorStatusState.Presence.Off
                },
                Modifier.size(16.dp)
            )
        }

        // user badge
        val userBadge = item.userType?.toKeyElement()
        when {
            // Only one badge is ever drawn, in this order of priority: a bot gets AI or BOT, then
            // a flagged user gets the red badge, then any user-type label. If none of these
            // matches, no badge is drawn.
            item.personType.let { it == PersonType.Bot } -> when {
                item.isAi -> Badge(
                    text = "AI",
                    style = Badge.Color.Normal,
                    size = Badge.Size.XS,
                )

                else -> Badge(
                    text = "BOT",
                    style = Badge.Color.Normal,
                    size = Badge.Size.XS,
                )
            }

            // The is check smart-casts item so userBlocked can be read, and == true treats a null
            // flag as not flagged.
            item.personType == PersonType.User && item is ChatMessageItem && item.userBlocked == true -> {
                Badge(
                    text = Defaults.flaggedBadge.label.translate(),
                    style = Badge.Color.Red,
                    size = Badge.Size.XS,
                )
            }

            // This case is reached only for non-bots that are not flagged users.
            userBadge != null -> {
                Badge(
                    text = userBadge.translate(),
                    style = Badge.Color.Normal,
                    size = Badge.Size.XS,
                )
            }
        }


        // date
        Text(
            dateText,
            modifier = Modifier.weight(1f, fill = false),
            color = AppTheme.colors.textSecondary,
            fontSize = 11.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        //lock
        if (item.isPrivate) {
            // A lock icon marks locked messages, drawn slightly smaller than the other 16dp icons.
            Icon(
                AppIcons.Lock.imageVector,
                null,
                Modifier.size(14.dp),
                tint = AppTheme.colors.iconSecondary
            )
        }

        // translation
        if (item.personType.let { it != PersonType.Manager || item.personId != myManagerId }) {
            // The translation control is hidden only for the current manager's own messages.
            // Users, bots and other managers always get it.
            MessageTranslationButton(
                item.preview,
                onTranslateClick,
                { onRevertClick() }
            )
        }

        // bookmark
        when {
            // This when has one branch, so the filled bookmark is drawn only for bookmarked
            // messages, at the end of the row.
            item is ChatMessageItem && item.saved -> {
                Icon(
                    modifier = Modifier.size(12.dp),
                    imageVector = AppIcons.BookmarkFilled.imageVector,
                    tint = AppTheme.colors.iconAccent,
                    contentDescription = null
                )
            }
        }
    }
}
