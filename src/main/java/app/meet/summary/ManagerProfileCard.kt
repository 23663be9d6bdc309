/*
 * Draws one manager tile in a meeting grid. A camera layout is used when the item has an
 * expandableState and a room is available from the meet service, and a voice layout with an avatar
 * is used otherwise. The press state feeds rememberDisplayProfile. While the tile is pressed, a
 * channel-profile item shows the manager's own name and avatar instead of the combined channel
 * label. The card size decides whether the name and the status overlay are drawn.
 */
package app.meet.summary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.compose.ui.unit.sp
import app.selratro.DalreLinManagerItem
import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService
import app.ui.shape.roundedBackground
import app.component.rememberAvatarPainter as rememberUrlPainter
import io.channel.bezier.component.Avatar
import io.livekit.android.room.Room
import livekit.org.webrtc.RendererCommon
import app.ui.theme.BezierTheme
import io.livekit.android.room.track.VideoTrack

/** 비디오 콘텐츠. 영상 위에 이름을 겹쳐 보여 준다. */
@Composable
private fun CameraManagerProfileCard(
    room: Room,
    videoTrack: VideoTrack,
    name: String,
    fillCard: Boolean,
    mirror: Boolean,
    showDetails: Boolean,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The first scaling type is always aspect-fill. The second depends on fillCard: fill crops
        // the video to cover the card, and fit letterboxes it so the whole frame stays visible.
        MeetVideoRenderer(
            room,
            videoTrack,
            Modifier.align(Alignment.Center),
            mirror,
            RendererCommon.ScalingType.SCALE_ASPECT_FILL,
            when (fillCard) {
                true -> RendererCommon.ScalingType.SCALE_ASPECT_FILL
                false -> RendererCommon.ScalingType.SCALE_ASPECT_FIT
            },
        )
        // The name is drawn after the video inside the Box, so it sits on top of it at the
        // top-start corner. The shadow keeps it readable over bright frames.
        if (showDetails) {
            Text(
                text = name,
                modifier = Modifier.padding(16.dp),
                color = BezierTheme.colors.textOnMedia,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    shadow = Shadow(
                        color = Color.Black.copy(alpha = 0.5f),
                        offset = Offset(0f, 0f),
                        blurRadius = 3f,
                    ),
                ),
            )
        }
    }
}

/** 오디오 콘텐츠. 이름 아래 남은 공간 가운데에 아바타를 둔다. */
@Composable
private fun VoiceManagerProfileCard(
    name: String,
    avatarUrl: String,
    showDetails: Boolean,
) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        if (showDetails) {
            Text(
                text = name,
                color = BezierTheme.colors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // weight(1f) gives this Box all the height left below the name, so the avatar is centred
        // in the remaining space. When the name is hidden, that is the whole padded column.
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            Avatar(rememberUrlPainter(avatarUrl), size = Avatar.AvatarSize.Size48)
        }
    }
}

@Composable
fun ManagerProfileCard(
    item: DalreLinManagerItem,
    fillCard: Boolean,
    highlighted: Boolean,
    modifier: Modifier = Modifier,
    mirror: Boolean = false,
) {
    // The service flow may hold null or a manager without a room. In either case room is null and
    // the voice layout is used, even for items that have video.
    val channelMeet by DeskMeetService.meetDorlaRaManagerFlow.collectAsState()
    val room = channelMeet?.room
    // The source is remembered so the same instance survives recomposition. isPressed is true only
    // while a press is in progress.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val backgroundColor = when (highlighted) {
        true -> BezierTheme.colors.primary
        false -> BezierTheme.colors.surface
    }

    // 누름 상태만 표시 정보 전환에 쓰이고, 클릭 자체는 아무 일도 하지 않는다.
    val finalModifier = if (item.shouldDisplayChannelProfile) {
        modifier.then(
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = remember { { /* no-op */ } },
            )
        )
    } else {
        modifier
    }

    // The speaking border needs both the highlight and not muted, so a muted speaker keeps the
    // default border.
    val borderColor = if (item.highlight && !item.muted) {
        BezierTheme.colors.borderSpeaking
    } else {
        BezierTheme.colors.borderDefault
    }

    BoxWithConstraints(
        modifier = finalModifier.roundedBackground(backgroundColor, 20.dp, 1.dp, borderColor),
    ) {
        // 좁은 카드에서는 이름과 상태 표시를 숨긴다.
        val isCompact = min(maxWidth, maxHeight) < 104.dp
        val displayProfile = rememberDisplayProfile(item, isPressed)

        // Both values must be present for the camera layout. A missing track or a missing room
        // falls back to the voice card.
        if (item.videoTrack != null && room != null) {
            CameraManagerProfileCard(
                room = room,
                videoTrack = item.videoTrack,
                name = displayProfile.name,
                fillCard = fillCard,
                mirror = mirror,
                showDetails = !isCompact,
            )
        } else {
            VoiceManagerProfileCard(
                name = displayProfile.name,
                avatarUrl = displayProfile.avatarUrl,
                showDetails = !isCompact,
            )
        }

        // The status is drawn as a later child of the same box, so it overlays the camera or voice
        // content.
        if (!isCompact) {
            DalreLinCardStatesItem(
                item.muted,
                item.highlight,
                item.connectionQuality,
                Modifier.padding(16.dp),
            )
        }
    }
}

/** 누르고 있지 않을 때 채널 프로필을 보여야 하면 채널 이름과 매니저 이름을 함께 표시한다. */
@Composable
private fun rememberDisplayProfile(item: DalreLinManagerItem, isPressed: Boolean): DisplayProfile {
    // The profile is recomputed only when item or isPressed changes. For example, channelName "A"
    // and name "B" give "A (B)" while the tile is not pressed, and just "B" while it is.
    return remember(item, isPressed) {
        if (item.shouldDisplayChannelProfile && !isPressed) {
            DisplayProfile(
                name = "${item.channelName} (${item.name})",
                avatarUrl = item.channelAvatarUrl,
            )
        } else {
            DisplayProfile(
                name = item.name,
                avatarUrl = item.avatarUrl,
            )
        }
    }
}
