/*
 * Renders the state's visible screens through NavDisplay, with its built-in transitions turned off
 * and a swipe-driven scene strategy used instead, while horizontal drags are fed to a
 * SwipeDragController. Each screen becomes a NavEntry that scopes ViewModels to the owner the
 * state's entry cache holds for that screen's id, when one exists. Two effects keep that cache in
 * step: one asks the state to create entries whenever the visible list changes, and one prunes
 * owners whose ids have left the stack. The system back action either cancels a forward swipe in
 * progress or pops the stack.
 */
package app.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.ui.NavDisplay

// No enter or exit animation for NavDisplay's own transitions
private val noTransition = EnterTransition.None togetherWith ExitTransition.None

@Composable
fun CacheableNavigation(
    state: CacheableNavigationState,
    modifier: Modifier = Modifier,
    enableParallax: Boolean = true,
    enableDimming: Boolean = true,
    screenContent: @Composable (CacheKey) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // The controller is rebuilt when the state, focus manager or keyboard controller changes, so
    // its callback always holds the current ones; the controller decides when to call it.
    val swipeDragController = remember(state, focusManager, keyboardController) {
        SwipeDragController(state) {
            disposeNavigation(focusManager, keyboardController)
        }
    }

    val visibleScreens = state.upcomingScreens
    LaunchedEffect(visibleScreens) {
        state.ensureCacheEntries()
    }

    val contentKey = state.screens
    val currentIndex = state.currentIndex
    val forcedCurrentScreen = state.preloadedNextScreen

    // Prune cache when contents change
    LaunchedEffect(contentKey, currentIndex, forcedCurrentScreen) {
        // Collects the ids of every stacked screen plus the preset screen; a null preset adds an
        // empty id that the filter drops, so a stack [a, b] with no preset keeps {a, b}.
        val keepIds = (state.screens.map { it.id ?: it.toString() }.toSet() + (state.preloadedNextScreen?.run { id ?: toString() } ?: ""))
            .filter { it.isNotEmpty() }.toSet()

        state.pruneCache(keepIds)
    }

    val currentOffset = state.dragOffset.value

    // A forward swipe counts only while the offset is negative, e.g. offset -120f while
    // DraggingForward or Settling; a positive offset in either state does not count.
    val isSwipingForward = state.swipeState == SwipeState.DraggingForward && currentOffset < 0f
    val isSettling = state.swipeState == SwipeState.Settling && currentOffset < 0f
    val isInForwardNavigation = isSwipingForward || isSettling

    // This enables back at index 0 only while a forward swipe is in progress.
    val canNavigateBack = state.currentIndex > 0 || isInForwardNavigation

    // Back during a forward swipe only cancels that swipe; otherwise pop is skipped while
    // state.isNavigating reports an ongoing navigation.
    BackHandler(enabled = canNavigateBack) {
        if (isInForwardNavigation) {
            // Cancel the forward swipe
            state.cancelForwardNavigation()
        } else if (!state.isNavigating) {
            // Normal back navigation
            state.pop()
        }
    }

    // The provider is recreated only when the cache map instance or the content lambda changes,
    // not when entries inside the map change.
    val currentEntryProvider = remember(state.entryCache, screenContent) {
        createEntryProvider(state.entryCache, screenContent)
    }

    // The current offset is one of the keys, so a new SwipeBackTransition list is built on every
    // drag frame; the offset it reads is the same value as currentOffset.
    val transition = remember(
        currentOffset,
        state.swipeState,
        enableParallax,
        enableDimming,
        state.preloadedNextScreen,
        screenContent,
        state.screens,
    ) {
        listOf(
            SwipeBackTransition(
                dragOffset = state.dragOffset.value,
                enableParallax = enableParallax,
                enableDimming = enableDimming,
                screenWidth = swipeDragController.progress,
            )
        )
    }

    val swipeBackDecorator = rememberKeepStateNavEntryDecorator<CacheKey>(state.forwardScreenIds)
    Box(
        modifier = modifier
            .fillMaxSize()
            .pointerInput(swipeDragController) {
                // Horizontal drags drive the swipe navigation
                detectHorizontalDragGestures(
                    onDragStart = { swipeDragController.notifyDragStart() },
                    onDragEnd = { swipeDragController.onDragEnd() },
                    onDragCancel = { swipeDragController.cancelDrag() },
                    onHorizontalDrag = { change, dragAmount ->
                        change.consume()
                        swipeDragController.onDrag(dragAmount)
                    },
                )
            },
    ) {
        // NavDisplay sees only upcomingScreens, not the full screens list.
        NavDisplay(
            backStack = state.upcomingScreens,
            onBack = { state.pop() },
            entryDecorators = listOf(
                swipeBackDecorator,
            ),
            sceneStrategies = transition,
            sizeTransform = SizeTransform(clip = false),
            transitionSpec = { noTransition },
            popTransitionSpec = { noTransition },
            predictivePopTransitionSpec = { noTransition },
            entryProvider = currentEntryProvider,
        )
    }
}

private fun createEntryProvider(
    entryCache: Map<String, ComponentViewModelOwner>,
    screenContent: @Composable (CacheKey) -> Unit,
): (CacheKey) -> NavEntry<CacheKey> = { screen ->
    NavEntry(key = screen, contentKey = screen.id ?: screen.toString()) {
        // A screen with no cached owner falls back to the LocalViewModelStoreOwner already in
        // scope.
        val viewModelStoreOwner = entryCache[screen.id ?: screen.toString()]
        if (viewModelStoreOwner != null) {
            CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
                screenContent(screen)
            }
        } else {
            screenContent(screen)
        }
    }
}

// Clears focus and hides the software keyboard
private fun disposeNavigation(focusManager: FocusManager, keyboardController: SoftwareKeyboardController?) {
    focusManager.clearFocus()
    keyboardController?.hide()
}
