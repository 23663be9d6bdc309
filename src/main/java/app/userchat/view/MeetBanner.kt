/*
 * Shows a meeting card with a type icon and title, a live elapsed-time label, an optional
 * participants button and a full-width join button, forwarding both clicks to the caller's
 * lambdas. The elapsed time is kept in local state seeded from state.meetStartedAt and refreshed
 * by a coroutine keyed on the same value.
 */
package app.userchat.view

import androidx.compose.foundation.clickable
import app.icons.GroupFilled
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.Button2
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import kotlinx.coroutines.delay
import app.meet3.MeetBannerState
import app.ui.shape.roundedBackground
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import app.util2.FormatUtils2
import app.util2.TimeUtils2
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

/**
 * 미팅 배너.
 * 미팅 경과 시간 + 참여자 버튼 + 미팅 들어가기 버튼.
 */
@Composable
fun MeetBanner(
    state: MeetBannerState,
    onJoinMeetClick: () -> Unit,
    onParticipantsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on meetStartedAt so a new start time resets the value; seeding it here shows the time
    // on the first frame, before the effect runs. It is null when there is no start time, which
    // hides the divider and the label.
    var elapsedMillis by remember(state.meetStartedAt) {
        mutableStateOf(state.meetStartedAt?.let { TimeUtils2.now() - it })
    }
    // 333ms 마다 경과 시간 갱신
    LaunchedEffect(state.meetStartedAt) {
        // A change of key cancels the old loop and starts a new one; with no start time no loop
        // runs.
        val start = state.meetStartedAt ?: return@LaunchedEffect
        // The loop ends only through cancellation at delay, when the key changes or the banner
        // leaves composition. Example: a start of 10_000 and a now of 75_500 give 65_500 ms.
        while (true) {
            elapsedMillis = TimeUtils2.now() - start
            delay(333)
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .shadow(2.dp, RoundedCornerShape(16.dp))
            .roundedBackground(BezierTheme.colors.surface, 16.dp)
            .padding(horizontal = 14.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives this row the width left after the participants button, which the
            // Row measures first, so that button always keeps its 40dp.
            Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    state.viewType.icon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(44.dp)
                        .roundedBackground(state.viewType.color, 12.dp)
                        .padding(10.dp),
                    tint = BezierTheme.colors.iconOnColor,
                )
                Text(
                    text = state.viewType.text,
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .padding(start = 12.dp, end = 8.dp),
                    color = BezierTheme.colors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                elapsedMillis?.let {
                    Box(
                        Modifier
                            .size(1.dp, 14.dp)
                            .roundedBackground(BezierTheme.colors.divider, 0.5.dp)
                    )
                    Text(
                        text = FormatUtils2.formatDuration(it) ?: "",
                        modifier = Modifier.padding(horizontal = 8.dp),
                        color = BezierTheme.colors.textSecondary,
                        fontSize = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
            if (state.hasParticipants) {
                Icon(
                    ThemeDefaults.GroupFilled.imageVector,
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(RoundedCornerShape(50))
                        .clickable(onClick = onParticipantsClick)
                        .padding(8.dp),
                    tint = BezierTheme.colors.iconSecondary,
                )
            }
        }
        Button2(
            type = ButtonType2.Secondary,
            color = ButtonColor2.MonochromeDark,
            size = ButtonSize.M,
            text = Defaults.Meet.JOIN_MEET.key.translate(),
            onClick = onJoinMeetClick,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
