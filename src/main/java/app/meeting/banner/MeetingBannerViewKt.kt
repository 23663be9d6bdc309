/*
 * Shows a tappable gradient banner at the top of the screen while a meeting is in progress or a
 * ring is pending. MeetTopBanner combines the current-meeting flow with the ringing flow, maps the
 * pair to a banner state and keeps the newest one in Compose state, while the private composables
 * only draw that state. A current meeting always wins over a ring. Tapping opens either the
 * meeting screen or the ring detail screen, depending on which state is shown.
 */
package app.meeting.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService
import com.dordavel.channel.desk.android.feature.ring.RingNotification
import app.util2.IntentFlags
import app.util2.LocalComponentActivity
import app.util2.TimeUtils2
import app.extensions.withIntentFlags
import app.extensions.livekitRoomMetadataFlow
import app.extensions.translateInComposition
import app.extensions.withAnimation
import io.channel.desk.android.domain.serialization.core.channelJson
import app.ring.RingIntentFactory
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.encodeToString
import meet.launcher.MeetIntentFactory
import app.ui.theme.BezierTheme

/**
 * 회의 상단 배너를 렌더링한다.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Composable
internal fun MeetTopBanner(
    showBanner: Boolean,
) {
    val activity = LocalComponentActivity.current
    // Latest value from the flow below; null means nothing is drawn.
    var bannerState by remember { mutableStateOf<TopBannerItem?>(null) }

    // Keyed on Unit, so collection starts once when this composable enters composition and stops
    // only when it leaves; showBanner changes do not restart it, so the state stays current while
    // hidden.
    LaunchedEffect(Unit) {
        // Any emission from either source rebuilds the pair, and flatMapLatest cancels the
        // previous inner flow, so an old duration ticker never outlives its meeting or a newer
        // ring state.
        combine(
            DeskMeetService.channelMeetFlow,
            RingNotification.ringingMeetStateFlow
        ) { meet, ring ->
            meet to ring
        }.flatMapLatest { (meet, ring) ->
            when {
                // This branch is tested first, so a ring is ignored while a meeting is current;
                // each new metadata value restarts the ticker with that metadata.
                meet != null -> meet.room.livekitRoomMetadataFlow.flatMapLatest { metadata ->
                    // Re-emits the banner item with the elapsed meeting duration every 333 ms
                    flow<TopBannerItem?> {
                        while (true) {
                            // When the duration is null, the item carries no time text and
                            // MeetingTopBanner shows only the title.
                            val durationMillis = metadata.getMeetDurationMillisFromNow()
                            val duration = durationMillis?.let { TimeUtils2.formatDuration(it.toLong()) }
                            emit(MeetingTopBannerItem(metadata, duration))
                            delay(333)
                        }
                    }
                }

                // A ring yields one static state. If the ring fails isConsumed, or there is
                // neither a meeting nor a ring, null is emitted and the banner is cleared.
                ring != null && ring.isConsumed -> flowOf(RingingState(ring))
                else -> flowOf(null)
            }
        }.collectLatest {
            // Writing the delegated state schedules a recomposition that picks the matching banner
            // below.
            bannerState = it
        }
    }

    if (showBanner && bannerState != null) {
        // A delegated var cannot be smart-cast, so it is bound to a local val for the type checks;
        // any other TopBannerItem type draws nothing.
        when (val state = bannerState) {
            is MeetingTopBannerItem -> MeetTopBannerContainer(
                onClick = {
                    MeetIntentFactory.createLauncher(activity)
                        .withIntentFlags(IntentFlags.defaultFlags())
                        .withAnimation(Animation.SlideVert)
                        .start()
                },
            ) {
                MeetingTopBanner(state)
            }

            is RingingState -> MeetTopBannerContainer(
                onClick = {
                    val intentBuilder = RingIntentFactory.createIntentBuilder(activity)
                        .withAnimation(Animation.SlideVert)
                    // An empty payload is sent when the ring cannot be serialized
                    val ringJson = state.ring?.let { ring ->
                        runCatching { channelJson.encodeToString(ring) }.getOrNull()
                    } ?: ""
                    intentBuilder.startRing(ringJson, false)
                },
            ) {
                RingingTopBanner(state)
            }

            else -> Unit
        }
    }
}

@Composable
private fun MeetTopBannerContainer(
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Full-width row that centers its children with 4 dp gaps; the click uses a null indication
    // with its own remembered interaction source, so taps show no ripple.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Brush.linearGradient(listOf(Color(0xFF7368FF), Color(0xFFCF7BFF))))
            .padding(4.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick() },
            ),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}

@Composable
private fun MeetingTopBanner(
    item: MeetingTopBannerItem,
) {
    val metadata = item.metadata
    val duration = item.duration
    // trim drops the joining space when a part is blank, e.g. chatName "Sales" plus an empty
    // translation gives "Sales " and then "Sales".
    val title = "${metadata.chatName} ${metadata.viewType.textKey.translateInComposition()}".trim()

    Text(
        text = title,
        color = BezierTheme.colors.text,
        fontSize = 15.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )

    // The timer text appears only while the meeting duration is known, and it refreshes with each
    // ticker emission.
    if (duration != null) {
        Text(
            text = duration,
            color = BezierTheme.colors.text,
            fontSize = 15.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
private fun RingingTopBanner(
    state: RingingState,
) {
    // Uses the same single-line, ellipsized style as the meeting banner.
    Text(
        text = state.ring.subtitle,
        color = BezierTheme.colors.text,
        fontSize = 15.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
