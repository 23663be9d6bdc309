/*
 * Shows a full-screen, swipeable viewer of album media items with a fading navigation overlay and
 * selection controls. AlbumItemsDetailScreen collects the view model's item list and builds one
 * muted, looping ExoPlayer that all pages share. It hands both to AlbumItemsPagerScreen, which
 * draws each page's image and attaches the player only to the current video page. Tapping the
 * pager toggles the overlay, the view model's flows open a dialog on back press and jump to a
 * selected page, and the player is released when the screen leaves composition.
 */
package com.dordavel.channel.desk.android.presentation.feature.album_detail

import android.net.Uri
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.rememberAsyncImagePainter
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.dordavel.channel.desk.android.enumerate.DialogPriority
import io.channel.desk.android.domain.model.FileType
import dialog.LocalDialogController
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import app.ui.theme.BezierTheme

@Composable
fun AlbumItemsDetailScreen(
    onAddButtonClick: (List<Uri>) -> Unit,
    onBackPress: () -> Unit,
    viewModel: AlbumItemsDetailViewModel = viewModel(),
) {
    val context = LocalContext.current
    var isVisible by remember {
        mutableStateOf(
            value = true,
        )
    }
    // Fades the navigation overlay linearly over 200 ms between fully opaque and transparent
    // whenever isVisible flips; the overlay stays composed even at alpha 0.
    val navigationAlpha by animateFloatAsState(
        targetValue = if (isVisible) {
            1f
        } else {
            0f
        },
        animationSpec = tween(
            durationMillis = 200,
            easing = LinearEasing,
        ),
        label = "custom navigation animation",
    )
    // Built once thanks to remember, then muted, prepared and set to repeat all before it is
    // wrapped; this one instance serves every video page and is released only in the
    // DisposableEffect below.
    val player = remember {
        ExoPlayer.Builder(context)
            .build().apply {
                volume = 0f
                prepare()
                repeatMode = Player.REPEAT_MODE_ALL
            }.run(
                block = ::ExoPlayerWrapper,
            )
    }

    val itemsState = viewModel.mediaItemsFlow.collectAsState()
    // The page count is read lazily from the collected list, so the pager follows the list's size
    // each time the flow emits.
    val pagerState = rememberPagerState(pageCount = {
        itemsState.value.size
    })
    val dialogController = LocalDialogController.current

    // Each backPressFlow emission shows the dialog content at default priority; the collector
    // restarts only if the view model instance changes.
    LaunchedEffect(
        key1 = viewModel,
        block = {
            viewModel.backPressFlow.collect {
                dialogController.showWithContent(
                    priority = DialogPriority.Default,
                    content = AlbumItemsDetailComposables.albumItemsLambda,
                )
            }
        },
    )

    LaunchedEffect(
        key1 = Unit,
        block = {
            launch {
                // Jumps the pager to each emitted index without animation.
                viewModel.selectedIndexFlow.collect {
                    pagerState.scrollToPage(it)
                }
            }
        },
    )

    DisposableEffect(
        key1 = Unit,
        effect = {
            onDispose {
                // Keyed on Unit, so this release runs once when the screen leaves composition, not
                // on recomposition.
                player.exoPlayer.release()
            }
        },
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = BezierTheme.colorsV3.background,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Here onBackPress is the pager's tap handler: it only toggles overlay visibility and
        // never navigates back.
        AlbumItemsPagerScreen(
            items = itemsState.value,
            pagerState = pagerState,
            exoPlayerWrapper = player,
            onBackPress = {
                isVisible = !isVisible
            },
        )
        // When the current page has no selection, Int.MIN_VALUE is passed in place of a selection
        // index; selectedCount counts only selected items, so 3 picked out of 10 gives 3.
        AlbumItemsDetailNavigation(
            selectedIndex = itemsState.value.getOrNull(index = pagerState.currentPage)?.selectedIndex
                ?: Int.MIN_VALUE,
            selectedCount = itemsState.value.count {
                it.selectedIndex != null
            },
            onItemClick = {
                itemsState.value.getOrNull(index = pagerState.currentPage)?.also { item ->
                    viewModel.selectMediaItem(
                        chosenAlbumMediaItem = item,
                    )
                }
            },
            onAddClick = {
                val selectedMediaItems = itemsState.value.filter {
                    // Selected URIs are ordered by ascending selectedIndex, which is pick order:
                    // items with indices 2 and 0 yield the URI of index 0 first, then index 2.
                    it.selectedIndex != null
                }.sortedWith(
                    comparator = IndexComparator(),
                ).map {
                    it.mediaItem.uri
                }.ifEmpty {
                    // With nothing selected, only the current page's item is sent.
                    listOf(itemsState.value[pagerState.currentPage].mediaItem.uri)
                }
                onAddButtonClick(selectedMediaItems)
            },
            onBackPress = onBackPress,
            modifier = Modifier
                .fillMaxHeight()
                .alpha(
                    alpha = navigationAlpha,
                ),
        )
    }
}

/**
 * Renders one page per index; a tap anywhere on the pager calls onBackPress.
 */
@Composable
private fun AlbumItemsPagerScreen(
    items: ImmutableList<AlbumMediaItem>,
    pagerState: PagerState,
    exoPlayerWrapper: ExoPlayerWrapper,
    onBackPress: () -> Unit,
) {
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.pointerInput(
            key1 = Unit,
        ) {
            detectTapGestures(
                onTap = {
                    onBackPress()
                },
            )
        },
    ) { index ->
        items.getOrNull(index = index)?.also {
            Box(
                modifier = Modifier,
            ) {
                // Every page, video or not, draws its URI as a fit-scaled image through Coil, so
                // video pages show this image beneath the player.
                Image(
                    painter = rememberAsyncImagePainter(model = it.mediaItem.uri),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                )
                // Only the page at pagerState.currentPage gets the player, so the single shared
                // player drives one video at a time while neighbouring pages show just the image.
                if (it.mediaItem.type == FileType.Video && index == pagerState.currentPage) {
                    AlbumItemDetailVideo(
                        exoPlayerWrapper = exoPlayerWrapper,
                        mediaItemWrapper = MediaItemWrapper(
                            mediaItem = MediaItem.fromUri(
                                it.mediaItem.uri,
                            ),
                        ),
                    )
                }
            }
        }
    }
}
