/*
 * Hosts a Compose meeting screen that keeps the display awake while it is shown. A CallJoinable
 * parcelable under the "action" extra is forwarded to MeetViewModel, both at creation and for each
 * later intent delivered through onNewIntent.
 */
package com.dordavel.channel.desk.android.feature.meet

import android.content.Intent
import android.os.Build
import android.os.Parcelable

import androidx.activity.viewModels

import app.activity.base.bezierThemeContent
import app.call.CallJoinable
import app.ui.theme.BezierTheme
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.livekit.android.room.track.CameraPosition
import chat.intent.ChatIntentFactory
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.DialogPriority
import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService
import meet.components.MeetHoldedBanner
import meet.components.MeetGlobalNavigation
import meet.components.UserItemContents
import meet.components.MeetScreenShareBanner
import dialog.LocalDialogController
import drawable.DeskDrawables
import app.meet.permission.ResolveDalreLinEntryPermission as RoomMetadataEffect
import meet.uistate.ParticipantLeftName as GuestEvent
import meet.uistate.ParticipantJoinedName as MemberEvent
import app.layout.measure.DalreLinContainer
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import app.ui.text.TranslationKeys as TextKeys
import app.ui.text.translate
import app.ui.text.resolveString as translateFormatted
import app.icons.fullscreenIcon
import app.icons.FullscreenExit
import io.channel.desk.android.domain.enumerate.MeetMode
import io.livekit.android.room.Room
import app.selratro.DalreLinManagerItem
import app.selratro.DalreLinUserItem
import app.selratro.LayoutSlot
import app.selratro.DalreLinScreenShareItem as ScreenShare
import app.selratro.findScreenShareItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import livekit.org.webrtc.RendererCommon
import app.dormedex.MeetDorlaRaScreen
import app.rentanor.RentaNorIntents
import app.user.launch.UserActivityLauncher
import app.ui.theme.DeskIcons
import app.ui.theme.BezierTheme as DeskTheme
import app.meet.summary.ManagerProfileCard
import app.meet.summary.SummaryCard
import app.meet.summary.MeetVideoRenderer
import util.bufferWithTimeout
import util.ifNull
import app.extensions.noRippleClickable
import app.extensions.orDefault
import app.extensions.translateInComposition
import app.component.PinchZoomBox

class MeetActivity : MeetActivityBase() {

    private val viewModel: MeetViewModel by viewModels()

    var pendingAction: CallJoinable? = null

    private fun consumeActionExtra(intent: Intent?) {
        val action = intent?.let { src ->
            val typed: CallJoinable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                src.getParcelableExtra("action", CallJoinable::class.java)
            } else {
                @Suppress("DEPRECATION")
                src.getParcelableExtra<Parcelable>("action") as? CallJoinable
            }
            // The extra is removed only after a successful read, so the same intent cannot emit
            // the action twice.
            typed?.also { src.removeExtra("action") }
        }
        if (action != null) viewModel.emitAction(action)
    }

    override fun onCreate(): Boolean {
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        bezierThemeContent(false, contentColor = {
            BezierTheme.colors.background
        }) {
            val vm = viewModel

            MeetScreen(vm, onNavigate = { animation ->
                if (animation != null) {
                    finishWithAnimation(animation)
                } else {
                    finish()
                }
            })
        }
        // Runs after the content is set, so the action goes to the same view model the screen
        // uses.
        consumeActionExtra(intent)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the keep-screen-on flag that onCreate added.
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        consumeActionExtra(intent)
    }
}

/*
 * Compose UI for a live meeting. MeetScreen collects the view model's flows and the meet service's
 * session and camera state, then draws a top bar, hold and screen-share banners, a grid of
 * participant and screen-share tiles, and a controls bar. User actions go back to the view model,
 * to DeskMeetService as intents, or to navigators. One MutableTransitionState is shared by the top
 * bar and the controls, so a tap on the content shows or hides both together. On first composition
 * a LaunchedEffect starts the event collectors, including two local ones that batch member and
 * guest events into one toast each. ScreenShareItem draws a shared screen inside a pinch-zoom box
 * with a label and an expand toggle.
 */
/**
 * onNavigate receives an Animation or null. Both hang-up paths below pass null after they message
 * the service.
 */
@Composable
private fun MeetScreen(
    viewModel: MeetViewModel,
    onNavigate: (Animation?) -> Unit,
) {
    val context: Context = LocalContext.current
    val activity = LocalActivity.current as ComponentActivity
    val dialogController = LocalDialogController.current
    // Until the flows emit, the initial values apply: metadata is null, items and loadStates are
    // empty, and screenSharing and holdState are false. The first frame therefore uses the
    // fallback title and Audio mode.
    val isScreenShareExpanded by viewModel.isScreenShareExpanded.collectAsState()
    val metadata by viewModel.roomMetadata.collectAsState(null)
    val items by viewModel.participants.collectAsState(emptyList())
    val loadStates by viewModel.userSchemas.collectAsState(emptyMap())
    val meetSession by DeskMeetService.channelMeetFlow.collectAsState()
    val cameraFacing by DeskMeetService.cameraPositionFlow.collectAsState()
    val screenSharing by viewModel.screenSharing.collectAsState(false)
    val holdState by viewModel.cameraEnabled.collectAsState(false)

    // With metadata whose chatName is "Team", the title is "Team" followed by a space and the
    // translated view-type label. Without metadata, the generic meet title key is used.
    val title = metadata?.let { "${it.chatName} ${it.viewType.textKey.translateInComposition()}" }
        ?: translate(TextKeys.meetRoom.meetTitle.key)

    // This state is written only by the LaunchedEffect keyed on metadata. It survives
    // recomposition but starts over as null when the screen re-enters composition.
    var topBarText: String? by remember { mutableStateOf(null) }
    val holdOptions by viewModel.instantMeetMessages.collectAsState()

    // RoomMetadataEffect is composed only while metadata is non-null, so it leaves composition
    // whenever metadata becomes null.
    metadata?.let { RoomMetadataEffect(it) }

    // hold is a local UI flag for the MeetDorlaRaScreen overlay. The controls' last callback sets it
    // and the banner's callback clears it. It is separate from metadata.call.hold, which drives
    // HoldedBanner.
    var hold: Boolean by remember { mutableStateOf(false) }

    // Keyed on viewModel, so the five collectors start once per view model and are cancelled when
    // the screen leaves composition. Each runs in its own launch because each collect suspends,
    // and a single coroutine would never reach the next one.
    LaunchedEffect(viewModel) {
        launch { serviceLaunchContinuation(viewModel, activity) }
        launch { observeMemberToast(viewModel, context) }
        launch { collectGuestToast(viewModel, context) }
        launch { meetDialogFlowEffect(viewModel, dialogController, onNavigate) }
        launch { meetToastFlowEffect(viewModel, context) }
    }

    // This effect restarts on every metadata change and cancels the previous run. When metadata is
    // null, `also` yields null, and that null is what ifNull receives, so the top bar text is
    // cleared.
    LaunchedEffect(metadata) {
        metadata?.also {
            launch(Dispatchers.IO) {
                topBarText = it.chatName
            }
        }.ifNull { topBarText = null }
    }

    // The Box stacks the hold banner over the whole column because the banner is composed after
    // it.
    Box {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // visible starts true. The content column's tap sets targetState to the negation of
            // currentState, so a tap during an animation flips from the state actually shown.
            val visible = remember { MutableTransitionState(true) }

            // The top bar grows from the top edge and shrinks back toward it. The controls below
            // mirror this at the bottom edge.
            AnimatedVisibility(
                visibleState = visible,
                enter = expandVertically(expandFrom = Alignment.Top) + fadeIn(),
                exit = shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut(),
            ) {
                MeetGlobalNavigation(
                    title,
                    topBarText,
                    holdState,
                    meetSession?.liveMeetBundle,
                    (metadata?.isPrivateMeetInUserChat).orDefault(false),
                    viewModel::switchCamera,
                    onNavigate,
                )
            }

            // Tapping the content area toggles the top bar and the controls.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(12.dp)
                    .noRippleClickable { visible.targetState = !visible.currentState },
            ) {
                // The banner shows only when call.hold is exactly true. Null metadata or a null
                // call hides it.
                if (metadata?.call?.hold == true) {
                    MeetHoldedBanner({ viewModel.onUnholdMeetClick() })
                    Spacer(Modifier.height(10.dp))
                }

                // While this device shares its screen, the banner offers StopScreenShareDialog at
                // default priority through the shared dialog controller.
                if (screenSharing) {
                    MeetScreenShareBanner({
                        dialogController.showWithContent(DialogPriority.Default) {
                            MeetActionBarContent(viewModel, dialogController).provide(it)
                        }
                    })
                    Spacer(Modifier.height(10.dp))
                }

                // Mode defaults to Audio until metadata arrives. itemContent picks a tile by the
                // item's runtime type, and footer receives the items for SectionFooter.
                DalreLinContainer(
                    items,
                    metadata?.mode ?: MeetMode.Audio,
                    isScreenShareExpanded,
                    8.dp,
                    holdOptions,
                    { viewModel.removeInstantMeetMessage(it) },
                    content = { renderItem ->
                        when (val item = renderItem.item) {
                            is DalreLinManagerItem -> {
                                // The mirror flag is true only for this device's own camera when
                                // it is on and facing front. A back camera or a disabled camera
                                // yields false.
                                ManagerProfileCard(
                                    item,
                                    renderItem.slot == LayoutSlot.FullScreen,
                                    item.highlight,
                                    Modifier.fillMaxSize(),
                                    item.isMe && item.videoTrack != null && cameraFacing == CameraPosition.FRONT,
                                )
                            }
                            is DalreLinUserItem -> {
                                // engaged is passed as true only when metadata exists and says so.
                                // visible.targetState tells the tile whether the bars are set to
                                // show.
                                UserItemContents(
                                    meetSession?.room,
                                    item,
                                    item.highlight,
                                    metadata?.engaged == true,
                                    loadStates,
                                    visible.targetState,
                                    { viewModel.fetchUserMetadata(it) },
                                    {
                                        // The profile opens only when the session already has a
                                        // target, using that target's channel and manager ids
                                        // with the item's userId.
                                        meetSession?.liveMeetBundle?.let { target ->
                                            UserActivityLauncher.launch(activity, target.channelId, target.managerId)
                                                .start(item.userId)
                                        }
                                    },
                                )
                            }
                            is ScreenShare -> {
                                // isScreenShareExpanded fills the `hold` parameter and drives the
                                // expand icon. The last lambda, which ScreenShareItem passes to
                                // PinchZoomBox, toggles the bars the same way a content tap does.
                                ScreenShareItem(
                                    meetSession?.room,
                                    item,
                                    isScreenShareExpanded,
                                    { viewModel.toggleScreenShareExpanded() },
                                    { visible.targetState = !visible.currentState },
                                )
                            }
                        }
                    },
                    summarizedContent = { items ->
                        val avatarUrls = items.mapNotNull {
                            // Only participant items contribute avatars, and screen shares are
                            // dropped. Items [manager, user, screen share] yield two avatars.
                            when (it) {
                                is DalreLinManagerItem -> it.avatarUrl
                                is DalreLinUserItem -> it.avatarUrl
                                else -> null
                            }
                        }
                        SummaryCard(
                            avatarUrls,
                            Modifier
                                .fillMaxSize()
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                ) {
                                    // The target is read from DeskMeetService.currentMeet at
                                    // click time, not from the meetSession collected during
                                    // composition. If it is null the click does nothing.
                                    DeskMeetService.currentMeet?.let { target ->
                                        ChatIntentFactory.createLauncher(
                                            activity,
                                            target.channelId,
                                            target.managerId,
                                            target.chatType,
                                            target.chatId,
                                        ).launchWith { it.setMessageId(metadata?.messageId) }
                                    }
                                },
                        )
                    },
                )
            }

            AnimatedVisibility(
                visibleState = visible,
                enter = expandVertically(expandFrom = Alignment.Bottom) + fadeIn(),
                exit = shrinkVertically(shrinkTowards = Alignment.Bottom) + fadeOut(),
            ) {
                // items.findScreenShareItem() gives the controls the current screen-share item, if any,
                // from the same list the grid draws.
                MeetToolbar(
                    viewModel,
                    items.findScreenShareItem(),
                    {
                        // The service receives the hang-up action as an intent before navigation
                        // leaves the screen, with no animation.
                        activity.startService(
                            Intent(activity, DeskMeetService::class.java).setAction("MEET_SERVICE_ACTION_HANG_UP")
                        )
                        onNavigate(null)
                    },
                    {
                        // This path matches hang-up but sends the terminate action.
                        activity.startService(
                            Intent(activity, DeskMeetService::class.java).setAction("MEET_SERVICE_ACTION_TERMINATE")
                        )
                        onNavigate(null)
                    },
                    { viewModel.showParticipantsActivity(activity) },
                    {
                        // Meet info opens only when the session has a target, so nothing happens
                        // before a session exists.
                        meetSession?.liveMeetBundle?.let { target ->
                            RentaNorIntents.createLauncher(context, target.channelId, target.managerId).start()
                        }
                    },
                    { dial -> viewModel.sendDial(dial) },
                    { hold = true },
                )
            }
        }

        // The overlay is drawn last in the Box, so it covers the column while hold is true.
        if (hold) {
            MeetDorlaRaScreen({ hold = false })
        }
    }
}

/**
 * The scale, offsetX and offsetY values read inside the content lambda come from PinchZoomBox's
 * scope. They are applied through graphicsLayer, so zoom and pan change drawing only, not layout.
 */
@Composable
private fun ScreenShareItem(
    room: Room?,
    item: ScreenShare,
    hold: Boolean,
    onHoldClick: () -> Unit,
    onRetry: () -> Unit,
) {
    PinchZoomBox(
        Modifier
            .fillMaxSize()
            .background(DeskTheme.colors.surfaceDark, RoundedCornerShape(20.dp)),
        RoundedCornerShape(20.dp),
        1f,
        3f,
        onRetry,
    ) {
        // Without a room no video is drawn, but the label row and the expand button still render.
        if (room != null) {
            // ASPECT_FIT in both orientations keeps the whole shared screen visible and
            // letterboxes it rather than cropping.
            MeetVideoRenderer(
                room,
                item.videoTrack,
                Modifier
                    .graphicsLayer(
                        scaleX = scale,
                        scaleY = scale,
                        translationX = offsetX,
                        translationY = offsetY,
                    )
                    .align(Alignment.Center),
                scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT,
                scalingType1 = RendererCommon.ScalingType.SCALE_ASPECT_FIT,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The name takes weight without fill, so a long name ellipsizes on one line while the
            // screen-sharing suffix keeps its full width.
            Row(modifier = Modifier.weight(1f).padding(16.dp)) {
                Text(
                    item.name,
                    Modifier.weight(1f, fill = false),
                    color = DeskTheme.colors.textOnDark,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Text(
                    " " + translate(TextKeys.meet.screenSharing.key),
                    color = DeskTheme.colors.textOnDark,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
            }

            Box(
                modifier = Modifier
                    .padding(10.dp)
                    .shadow(6.dp, CircleShape)
                    .background(DeskTheme.colors.buttonBackground, CircleShape),
            ) {
                // The icon follows the expanded flag: the exit icon when expanded, the fullscreen
                // icon otherwise.
                val icon = when (hold) {
                    true -> DeskIcons.FullscreenExit.imageVector
                    false -> DeskIcons.fullscreenIcon.imageVector
                }
                Icon(
                    icon,
                    null,
                    Modifier
                        .noRippleClickable(onHoldClick)
                        .padding(8.dp)
                        .size(20.dp)
                        .align(Alignment.Center),
                    DeskTheme.colors.iconOnButton,
                )
            }
        }
    }
}

/**
 * This collects only MemberEvent values in the lists that bufferWithTimeout(500L) emits. A single
 * event uses the "One" key with its name. Otherwise the "Many" key gets the first name and the
 * count of the others, so events A, B and C format as ("A", 2).
 */
internal suspend fun observeMemberToast(viewModel: MeetViewModel, context: Context) {
    viewModel.participantEvents
        .filterIsInstance<MemberEvent>()
        .bufferWithTimeout(500L)
        .collect { events: List<MemberEvent> ->
            val count = events.size
            val firstName = events.firstOrNull()?.name ?: ""
            val text = if (count == 1) {
                translateFormatted(TextKeys.meet.memberJoinOne.key, context).format(firstName)
            } else {
                translateFormatted(TextKeys.meet.memberJoinMany.key, context).format(firstName, count - 1)
            }

            showToast(context, text)
        }
}

/**
 * This mirrors observeMemberToast for GuestEvent with the guest keys. Two guests named X and Y
 * format the "Many" text as ("X", 1).
 */
internal suspend fun collectGuestToast(viewModel: MeetViewModel, context: Context) {
    viewModel.participantEvents
        .filterIsInstance<GuestEvent>()
        .bufferWithTimeout(500L)
        .collect { events: List<GuestEvent> ->
            val count = events.size
            val firstName = events.firstOrNull()?.name ?: ""
            val text = if (count == 1) {
                translateFormatted(TextKeys.meet.guestLeaveOne.key, context).format(firstName)
            } else {
                translateFormatted(TextKeys.meet.guestLeaveMany.key, context).format(firstName, count - 1)
            }

            showToast(context, text)
        }
}

/**
 * Every meeting toast uses the same drawable icon, so callers pass only the message text.
 */
private fun showToast(context: Context, message: String) {
    Toast.show(context, message, Toast.ResourceIcon(DeskDrawables.toastIcon))
}
