/*
 * Shows a full-screen, swipeable image viewer that can be dragged down to dismiss, with a fading
 * header and thumbnail strip on top. ImageViewerScreen reads the view model's state, builds a
 * pager state and a vertical anchored-drag state, and hands them to ImageViewerScreenContent,
 * which draws the pages and the overlay. User actions are forwarded to the view model, and its
 * events flow is collected separately to open a chat or message, start a download, scroll the
 * pager or finish. Pages reached by swiping are pushed back into the view model, and settling the
 * drag at the lower anchor calls onFinish.
 */
package com.dordavel.channel.desk.android.presentation.feature.imageviewer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableDefaults
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.launch.action.LaunchAction
import app.main.MainLauncher
import chatclip.ChatClipLauncher
import com.github.panpf.zoomimage.CoilZoomAsyncImage
import com.github.panpf.zoomimage.rememberCoilZoomState
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.model.deep_link.ChatLink
import com.dordavel.channel.desk.android.presentation.feature.download.DownloadItem
import imageviewer.thumbnails.ImageViewerHeader
import imageviewer.thumbnails.ImageViewerThumbnails
import app.util2.LocalComponentActivity
import app.download3.DownloadIntentFactory as DownloadLauncherFactory
import io.channel.desk.android.domain.model.FileType
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import app.extensions.withAnimation
import app.ui.theme.BezierTheme as DeskTheme

@Composable
fun ImageViewerScreen(
    channelId: String,
    managerId: String,
    onFinish: () -> Unit,
    viewModel: ImageViewerViewModel = viewModel(),
) {
    val context = LocalContext.current
    val activity = LocalComponentActivity.current
    val state by viewModel.state.collectAsStateWithLifecycle()
    val density = LocalDensity.current
    // initialPage is read only when the pager state is first created, while the pageCount lambda
    // is read again each time, so the page count follows state.allImages.
    val pagerState = rememberPagerState(initialPage = state.currentAllImageIndex, pageCount = { state.allImages.size })

    // Two anchors 500dp apart: Start is the resting position and End is the dismissed position. At
    // density 2, End sits at 1000px.
    val anchors = remember {
        DraggableAnchors {
            ViewerEdge.Start at with(density) { 0.dp.toPx() }
            ViewerEdge.End at with(density) { 500.dp.toPx() }
        }
    }
    val anchoredState = remember { AnchoredDraggableState(initialValue = ViewerEdge.Start, anchors = anchors) }
    // A drag or fling settles at End once it passes 30% of the distance between anchors. At
    // density 2 that is 300px of the 1000px, and the snap animation lasts 100ms.
    val flingBehavior = AnchoredDraggableDefaults.flingBehavior(
        state = anchoredState,
        positionalThreshold = { distance -> distance * 0.3f },
        animationSpec = tween(durationMillis = 100, easing = LinearEasing),
    )

    // Dragging the viewer down to the end anchor closes it
    LaunchedEffect(anchoredState) {
        // snapshotFlow emits whenever currentValue changes, and the filter drops settles back at
        // Start, so only reaching End finishes the screen.
        snapshotFlow { anchoredState.currentValue }
            .filter { it == ViewerEdge.End }
            .collect { onFinish() }
    }

    LaunchedEffect(pagerState) {
        // Only swipes that actually change the page reach the view model. The check below skips
        // pages the view model already holds as current.
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .collect { page ->
                if (page != state.currentAllImageIndex) {
                    viewModel.selectImage(page)
                }
            }
    }

    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is ViewerEvent.NavigateToMessage -> {
                    // When no target can be built from the link, no chat is started, but the
                    // viewer still finishes.
                    val target = LaunchAction.fromChatLink(event.chatLink)
                    if (target != null) {
                        MainLauncher.create(activity)
                            .withAnimation(Animation.Default)
                            .startWithOptional(channelId) { optionalExtra -> optionalExtra.setAction(target) }
                    }
                    onFinish()
                }
                is ViewerEvent.NavigateToClip -> {
                    // The clip screen is started from the plain context with a slide animation, and
                    // the viewer stays open underneath.
                    ChatClipLauncher.create(context, event.channelId, managerId, event.chatType, event.chatId)
                        .withAnimation(Animation.Slide)
                        .start()
                }
                is ViewerEvent.NavigateToDownload -> {
                    DownloadLauncherFactory.create(activity, event.channelId, event.managerId)
                        .withAnimation(Animation.None)
                        .launch(
                            arrayListOf(
                                DownloadItem(
                                    event.imageInfo.name ?: "",
                                    event.imageInfo.url,
                                    event.imageInfo.size,
                                    FileType.Image,
                                )
                            )
                        )
                }
                ViewerEvent.Finish -> onFinish()
                is ViewerEvent.ScrollToPage -> pagerState.animateScrollToPage(event.allImageIndex)
            }
        }
    }

    // Each callback only calls into the view model; none of them navigates directly.
    ImageViewerScreenContent(
        state = state,
        pagerState = pagerState,
        anchoredState = anchoredState,
        flingBehavior = flingBehavior,
        onToggleOverlay = viewModel::toggleUi,
        onHeaderClick = { chatLink -> viewModel.clickHeader(chatLink) },
        onDownload = viewModel::clickDownload,
        onClip = viewModel::clickClip,
        onClose = viewModel::clickClose,
        onThumbnailClick = { index -> viewModel.clickThumbnail(index) },
    )
}

@Composable
private fun ImageViewerScreenContent(
    state: ImageViewerUiState,
    pagerState: PagerState,
    anchoredState: AnchoredDraggableState<ViewerEdge>,
    flingBehavior: TargetedFlingBehavior,
    onToggleOverlay: () -> Unit = {},
    onHeaderClick: (ChatLink) -> Unit = {},
    onDownload: () -> Unit = {},
    onClip: () -> Unit = {},
    onClose: () -> Unit = {},
    onThumbnailClick: (Int) -> Unit = {},
) {
    // Status bar height in pixels, compared below with touch positions that are also in pixels.
    val statusBarHeight = WindowInsets.statusBars.getTop(LocalDensity.current)

    // Modifier order matters here. The alpha layer wraps everything, so the viewer fades as it is
    // dragged: halfway, 250dp down, alpha is 0.5. The background comes before the offset, so it
    // stays in place while the content, the touch filter and the drag area move down together.
    Box(
        modifier = Modifier
            .fillMaxSize() // 세로 영역 전체 사용
            .graphicsLayer { alpha = 1 - anchoredState.progress(ViewerEdge.Start, ViewerEdge.End) }
            .background(DeskTheme.colors.imageViewerBackground)
            .offset { IntOffset(x = 0, y = anchoredState.requireOffset().toInt()) }
            .pointerInput(statusBarHeight) {
                // Gestures that start under the status bar are consumed so they don't drag the viewer
                awaitEachGesture {
                    // The Initial pass lets this handler see the down before the pager, the
                    // zoomable image and the anchored drag. requireUnconsumed = false makes it
                    // fire even when another handler has already consumed the down.
                    val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                    if (down.position.y < statusBarHeight) {
                        down.consume()
                        // Every pointer change is consumed until all pointers are lifted, so no
                        // part of a gesture that began under the status bar moves the viewer.
                        do {
                            val event = awaitPointerEvent(PointerEventPass.Initial)
                            event.changes.forEach { it.consume() }
                        } while (event.changes.any { it.pressed })
                    }
                }
            }
            .anchoredDraggable(
                state = anchoredState,
                orientation = Orientation.Vertical,
                flingBehavior = flingBehavior,
            )
    ) {
        // Three pages on each side of the visible one stay composed, so their images and zoom
        // states are kept while swiping nearby.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            beyondViewportPageCount = 3,
        ) { page ->
            val image = state.allImages.getOrNull(page) ?: return@HorizontalPager
            // Each page has its own zoom state, remembered only while that page stays composed.
            val zoomState = rememberCoilZoomState()

            // Reset the zoom once the pager has settled on another page
            LaunchedEffect(pagerState, zoomState, page) {
                // True only while the pager is at rest (offset fraction 0) on a different page.
                // snapshotFlow emits only when the value changes, so each settle elsewhere is
                // handled once.
                snapshotFlow { pagerState.currentPageOffsetFraction == 0f && pagerState.currentPage != page }
                    .collect { settledOnOtherPage ->
                        if (settledOnOtherPage) {
                            zoomState.zoomable.reset()
                        }
                    }
            }

            // derivedStateOf re-reads the scale on each transform change but changes its value
            // only when the scale crosses 1. For example, going from 1.5 to 2 keeps it true, and
            // dropping to 1 turns it false.
            val isZoomed by remember(zoomState.zoomable) {
                derivedStateOf {
                    val scale = zoomState.zoomable.transform.scale
                    scale.scaleX > 1f || scale.scaleY > 1f
                }
            }

            // Runs on first composition, when isZoomed is false at the starting scale, and again
            // each time isZoomed flips. The call happens only on the non-zoomed side.
            LaunchedEffect(isZoomed) {
                if (!isZoomed) {
                    zoomState.zoomable.reset()
                }
            }

            // The image is fitted whole inside the page and clipped to the page bounds. A single
            // tap toggles the overlay instead of zooming.
            CoilZoomAsyncImage(
                model = image.url,
                contentDescription = "Zoomable image",
                modifier = Modifier.fillMaxSize().clipToBounds(),
                contentScale = ContentScale.Fit,
                zoomState = zoomState,
                onTap = { onToggleOverlay() },
            )
        }

        // The header and thumbnails fade in and out together over 300ms whenever uiVisible
        // changes. Pages and dragging keep working while they are hidden.
        AnimatedVisibility(
            visible = state.showOverlay,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(300)),
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // The header is pinned to the top and padded below the status bar. It shows the
                // current item, and actionsEnabled is passed along with the header, download, clip
                // and close callbacks.
                ImageViewerHeader(
                    state.currentItem,
                    state.canMoveToClip,
                    onHeaderClick,
                    onDownload,
                    onClip,
                    onClose,
                    Modifier
                        .align(Alignment.TopCenter)
                        .background(DeskTheme.colors.imageViewerOverlay)
                        .statusBarsPadding(),
                )
                // The thumbnail strip is pinned to the bottom and padded above the navigation bar.
                // selectedIndex marks the current thumbnail, and a tap reports its index.
                ImageViewerThumbnails(
                    state.currentThumbnails,
                    state.currentThumbnailIndex,
                    onThumbnailClick,
                    Modifier
                        .align(Alignment.BottomCenter)
                        .background(DeskTheme.colors.imageViewerOverlay)
                        .navigationBarsPadding(),
                )
            }
        }
    }
}
