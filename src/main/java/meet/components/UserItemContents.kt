/*
 * Renders one participant tile in a meeting grid, showing live video when a room and video track
 * are present and a profile card otherwise. UserItemContents looks up the user's schema load
 * state, picks the branch and forwards the metadata-fetch and profile-edit callbacks. In the video
 * branch, VideoUserProfileCard keeps a local expand flag that toggles between a name button over
 * the video and a profile card overlay with a close button. Both branches end in UserProfileCard,
 * which maps the item's fields onto ProfileCard.
 */
package meet.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState

import app.icons.Cancel
import app.icons.getInfoIcon

import app.extensions.borderlessClickable
import app.extensions.ifTrue

import io.livekit.android.room.Room

import livekit.org.webrtc.RendererCommon

import app.meet.summary.MeetVideoRenderer
import app.meet.summary.UserProfileCard as ProfileCard

import app.ui.shape.pillBackground

import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

import app.selratro.DalreLinUserItem as UserItem

import app.almemex.UserSchema

import io.livekit.android.room.track.VideoTrack

@Composable
internal fun UserItemContents(
    room: Room?,
    item: UserItem,
    isSpeaking: Boolean,
    isHovered: Boolean,
    usersSchemas: Map<String, LoadState<UserSchema>>,
    isMine: Boolean,
    fetchUserMetadata: (String) -> Unit,
    openProfile: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A user with no entry in the map is shown as loading rather than failing, so the tile renders
    // before its schema has been requested.
    val state = usersSchemas[item.userId] ?: LoadingState
    // The tile alpha is chosen by ifTrue on isHovered, between 0.5 and 1.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .alpha(
                isHovered.ifTrue(0.5f, 1f)
            ),
    ){
        // Video needs both a room and a track; a missing track, such as camera off, falls back to
        // the static card.
        if(room != null && item.videoTrack != null){
            VideoUserProfileCard(
                room = room,
                videoTrack = item.videoTrack,
                userItem = item,
                isSpeaking = isSpeaking,
                loadState = state,
                isMine = isMine,
                onInfoMix = fetchUserMetadata,
                onClickEdit = openProfile
            )
        }
        else{
            // fetchUserMetadata takes a user id while UserProfileCard reports a UserItem, so the
            // lambda pulls userId out of it.
            UserProfileCard(
                userItem = item,
                onMetadataLoaded = { fetchUserMetadata(it.userId) },
                onClickEdit = { openProfile() },
                loadState = state,
                modifier = Modifier
                    .fillMaxSize()
                    .pillBackground(
                        color = BezierTheme.colors.surface,
                        radius = 20.dp
                    ),
                isMine = isMine
            )
        }
    }
}

@Composable
private fun VideoUserProfileCard(
    room: Room,
    videoTrack: VideoTrack,
    userItem: UserItem,
    isSpeaking: Boolean,
    loadState: LoadState<UserSchema>,
    isMine: Boolean,
    onInfoMix: (String) -> Unit,
    onClickEdit: () -> Unit,
    modifier: Modifier = Modifier
){
    // The expand flag lives only in this composable's remembered state, so the parent cannot set
    // it. It is lost and starts collapsed again whenever the tile leaves composition.
    var isExpand: Boolean by remember { mutableStateOf(false) }
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(20.dp))
    ){
        // The renderer is the first child of the Box, so the overlay and buttons declared after it
        // draw on top of the video.
        MeetVideoRenderer(
            room = room,
            videoTrack = videoTrack,
            modifier = Modifier.align(Alignment.Center),
            scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL,
            scalingType1 = if(isSpeaking) RendererCommon.ScalingType.SCALE_ASPECT_FILL else RendererCommon.ScalingType.SCALE_ASPECT_FIT,
        )

        // Exactly one control is on screen at a time. The name button sets isExpand to true and
        // the close button sets it back to false.
        if(isExpand){
            // Profile card laid over the video, with a button to collapse it again
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pillBackground(
                        color = BezierTheme.colors.overlay,
                        radius = 20.dp
                    )
            ){
                // Only the card inside the video overlay is wrapped in ThemeProvider with true;
                // the non-video branch uses the surrounding theme.
                BezierTheme(darkTheme = true) {
                    UserProfileCard(
                        userItem = userItem,
                        onMetadataLoaded = { onInfoMix(it.userId) },
                        onClickEdit = { onClickEdit() },
                        loadState = loadState,
                        modifier = Modifier.fillMaxHeight(),
                        isMine = isMine,
                    )
                }
                // It is declared after the card inside the same Box, so it sits above the card at
                // the top-end corner, inset 16dp.
                UserInfoCloseButton(
                    onClick = { isExpand=false },
                    modifier = Modifier.align(Alignment.TopEnd).padding(16.dp)
                )
            }
        }
        else{
            UserInfoShowButton(
                text = userItem.name,
                onClick = { isExpand=true },
                modifier = Modifier.align(Alignment.TopStart).padding(16.dp)
            )
        }
    }
}

@Composable
private fun UserProfileCard(
    userItem: UserItem,
    onMetadataLoaded: (UserItem) -> Unit,
    onClickEdit: () -> Unit,
    loadState: LoadState<UserSchema>,
    modifier: Modifier = Modifier,
    isMine: Boolean,
) {
    // The schemas always show here, for both your own tile and others. Retrying the schemas hands
    // back this same userItem, so callers decide which id to fetch.
    ProfileCard(
        name = userItem.name,
        imageUrl = userItem.avatarUrl,
        userSchemasState = loadState,
        modifier = modifier,
        isSelected = userItem.highlight,
        quality = userItem.connectionQuality,
        showSchemas = true,
        onPrimaryAction = { onMetadataLoaded(userItem) },
        onSecondaryAction = onClickEdit,
    )

}

@Composable
private fun UserInfoCloseButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
){
    // Clickability is applied before the shadow, background and padding. The circle is the 20dp
    // icon plus 5dp padding on each side, giving a 30dp circle.
    Box(
        modifier = modifier
            .borderlessClickable(
                radius = 15.dp,
                onClick = { onClick.invoke() }
            )
            .shadow(6.dp, CircleShape)
            .background(BezierTheme.colors.buttonBackground, CircleShape)
            .padding(5.dp)
    ) {
        Icon(
            imageVector = BezierIcons.Cancel.imageVector,
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.Center),
            tint = BezierTheme.colors.buttonIcon,
        )
    }
}

@Composable
private fun UserInfoShowButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
){
    Row(
        modifier = modifier.borderlessClickable(
            radius = 24.dp,
            onClick = { onClick.invoke() }
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With weight 1f and fill false, the Text takes only the width it needs but shrinks when
        // space runs out. A long name then ellipsizes on one line while the 24dp info icon stays
        // visible.
        Text(
            text = text,
            modifier = Modifier
                .weight(1f, fill = false),
            color = BezierTheme.colors.mediaText,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            overflow =  TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                shadow = Shadow(
                    color = Color.Black.copy(alpha = 0.5f),
                    offset = Offset(0f, 0f),
                    blurRadius = 3f
                )
            )
        )
        // The 4dp spacer keeps the icon from touching the text even when the name is ellipsized.
        Spacer(modifier = Modifier.width(4.dp))
        Icon(
            imageVector = BezierIcons.getInfoIcon().imageVector,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = BezierTheme.colors.mediaIcon,
        )
    }
}
