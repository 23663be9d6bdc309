/*
 * Renders one compact row describing a call-history entry, with a direction or status icon, a
 * one-line title, the day of the call and an optional lock icon. The public entry point branches
 * on the sealed description type. Each private variant picks a title string, icon and colour. All
 * variants then hand these values to a shared scaffold, so layout, sizes and the date suffix stay
 * the same across variants. The caller passes meetType and meetMode even for invited entries,
 * where they are ignored.
 */
package app.callhistory.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callhistory.component.CallHistoryDescriptionType.Inbound
import app.callhistory.component.CallHistoryDescriptionType.Invited
import app.callhistory.component.CallHistoryDescriptionType.Missed
import app.callhistory.component.CallHistoryDescriptionType.Outbound
import app.icons.ArrowLeftDownSmall
import app.icons.ArrowRightUpSmall
import app.icons.CancelSmall
import app.icons.Lock
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate as returnString
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import app.util2.TimeUtils2
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.enumerate.MeetType

@Composable
fun CallHistoryDescription(
    callHistoryDescriptionType: CallHistoryDescriptionType,
    meetType: MeetType,
    meetMode: MeetMode,
    startedAt: Long,
    hasEndToEndEncryption: Boolean,
) {
    // The when is exhaustive over the sealed interface, so adding a new CallHistoryDescriptionType
    // subtype will not compile until a branch is added here. Only Invited carries data (the
    // inviter name), which is why it is matched with "is" while the other three objects are
    // matched by value.
    when (callHistoryDescriptionType) {
        is Invited -> {
            InvitedHistoryDescription(callHistoryDescriptionType.inviterName, startedAt, hasEndToEndEncryption)
        }

        Inbound -> {
            InboundHistoryDescription(meetType, meetMode, startedAt, hasEndToEndEncryption)
        }

        Missed -> {
            MissedHistoryDescription(meetType, meetMode, startedAt, hasEndToEndEncryption)
        }

        Outbound -> {
            OutboundHistoryDescription(meetType, meetMode, startedAt, hasEndToEndEncryption)
        }
    }
}

/**
 * Shared layout for every variant. The title, icons and date suffix all use the single colour
 * passed in, so the whole row reads as one tone. For example, missed calls render the whole row in
 * the critical colour.
 */
@Composable
private fun CallHistoryDescriptionScaffold(
    title: String,
    icon: ImageVector,
    color: Color,
    time: Long,
    hasEndToEndEncryption: Boolean,
) {
    val context = LocalContext.current
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = color
        )
        Spacer(modifier = Modifier.width(4.dp))
        // weight with fill = false lets the title shrink to the space left after the date and
        // lock. Long titles are ellipsized on one line instead of pushing those trailing items off
        // the row.
        Text(
            modifier = Modifier.weight(1.0f, false),
            text = title,
            color = color,
            fontSize = 13.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The date text has no weight or maxLines, so it keeps its full width and the title gives
        // way to it.
        Text(
            text = " • ${TimeUtils2.formatRelativeDay(context, time)}",
            color = color,
            fontSize = 13.sp
        )
        // The lock icon and its spacing are added only when encryption is flagged; otherwise the
        // row ends right after the date.
        if (hasEndToEndEncryption) {
            Spacer(modifier = Modifier.width(6.dp))
            Icon(
                imageVector = ThemeDefaults.Lock.imageVector,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = color
            )
        }
    }
}

@Composable
private fun InboundHistoryDescription(
    meetType: MeetType,
    meetMode: MeetMode,
    time: Long,
    hasEndToEndEncryption: Boolean,
) {
    // The string resource is remembered and recomputed only when meetType or meetMode changes.
    // Team and Front calls split by audio or video, while Call has one label regardless of mode.
    val typeRes = remember(meetType, meetMode) {
        when (meetType) {
            MeetType.Team,
            MeetType.Front -> {
                when (meetMode) {
                    MeetMode.Audio -> Defaults.meet.callHistory.inboundAudio
                    MeetMode.Video -> Defaults.meet.callHistory.inboundVideo
                }
            }

            MeetType.Call -> Defaults.meet.callHistory.inboundCall
            // Unknown meet types fall back to the generic fallback text instead of failing.
            MeetType._Unknown -> Defaults.fallbackText
        }
    }
    CallHistoryDescriptionScaffold(
        title = typeRes.returnString(),
        icon = ThemeDefaults.ArrowLeftDownSmall.imageVector,
        color = BezierTheme.colorsV3.textSecondary,
        time = time,
        hasEndToEndEncryption = hasEndToEndEncryption
    )
}

@Composable
private fun OutboundHistoryDescription(
    meetType: MeetType,
    meetMode: MeetMode,
    time: Long,
    hasEndToEndEncryption: Boolean,
) {
    val typeRes = remember(meetType, meetMode) {
        when (meetType) {
            MeetType.Team,
            MeetType.Front -> {
                when (meetMode) {
                    MeetMode.Audio -> Defaults.meet.callHistory.outboundAudio
                    MeetMode.Video -> Defaults.meet.callHistory.outboundVideo
                }
            }

            MeetType.Call -> Defaults.meet.callHistory.outboundCall
            MeetType._Unknown -> Defaults.fallbackText
        }
    }
    CallHistoryDescriptionScaffold(
        title = typeRes.returnString(),
        icon = ThemeDefaults.ArrowRightUpSmall.imageVector,
        color = BezierTheme.colorsV3.textSecondary,
        time = time,
        hasEndToEndEncryption = hasEndToEndEncryption
    )
}

@Composable
private fun MissedHistoryDescription(
    meetType: MeetType,
    meetMode: MeetMode,
    time: Long,
    hasEndToEndEncryption: Boolean,
) {
    val typeRes = remember(meetType, meetMode) {
        when (meetType) {
            MeetType.Team,
            MeetType.Front -> {
                when (meetMode) {
                    MeetMode.Audio -> Defaults.meet.callHistory.missedAudio
                    MeetMode.Video -> Defaults.meet.callHistory.missedVideo
                }
            }

            MeetType.Call -> Defaults.meet.callHistory.missedCall
            MeetType._Unknown -> Defaults.fallbackText
        }
    }
    // Missed entries share the resource selection pattern but use the cancel icon and the critical
    // text colour.
    CallHistoryDescriptionScaffold(
        title = typeRes.returnString(),
        icon = ThemeDefaults.CancelSmall.imageVector,
        color = BezierTheme.colorsV3.textCritical,
        time = time,
        hasEndToEndEncryption = hasEndToEndEncryption
    )
}

@Composable
private fun InvitedHistoryDescription(
    inviterName: String?,
    time: Long,
    hasEndToEndEncryption: Boolean,
) {
    // A null inviter name is replaced by the fallback text, so the formatted title always has a
    // value to insert.
    val inviter = inviterName
        ?: Defaults.fallbackText.returnString.translate()
    // The invitedBy template is resolved and then filled in with the inviter by String.format.
    // This is computed on each composition because, unlike the other variants, it is not wrapped
    // in remember.
    val title = Defaults.meet.callHistory.invitedBy.returnString.format.translate(inviter)
    CallHistoryDescriptionScaffold(
        title = title,
        icon = ThemeDefaults.CancelSmall.imageVector,
        color = BezierTheme.colorsV3.textAccent,
        time = time,
        hasEndToEndEncryption = hasEndToEndEncryption
    )
}
