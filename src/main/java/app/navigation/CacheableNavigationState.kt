/*
 * Drives a horizontally swiped stack of screens. Gestures feed onDrag and updateDragOffset, and
 * handleDragEnd or handleDragCancel then settle them, while navigate, pop and prepareScreen change
 * the stack from code. Each transition runs in a coroutine on coroutineScope. It sets isNavigating
 * and SwipeState.Settling first and restores false and Idle in a finally block, so the other entry
 * points return early until it ends. The stack is held in screens with currentIndex as the cursor,
 * and forward entries stay after popping, trimmed by maxCacheSize. upcomingScreens and
 * forwardScreenIds are derived from that state, and ensureCacheEntries and pruneCache keep
 * entryCache in step with them.
 */
package app.navigation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModelStoreOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The drag gesture state of [CacheableNavigationState].
 */
enum class SwipeState {
    /** No active drag gesture. */
    Idle,

    /** Dragging to the right, toward the previous screen. */
    DraggingBack,

    /** Dragging to the left, toward the next screen. */
    DraggingForward,

    /** Animating the screen transition after the drag gesture ends. */
    Settling,
}

/**
 * Manages the navigation state and drag gesture logic of a cacheable navigation host.
 *
 * This class is responsible for:
 * - Handling drag gestures for back/forward navigation with smooth animations.
 * - Maintaining and updating the current index and visible screens during navigation.
 * - Managing navigation stack operations such as push and pop.
 * - Providing pre-loading buffer logic for drag-forward scenarios.
 *
 * @param initialScreens The initial list of registered screen identifiers.
 * @param initialIndex The initial index of the starting screen in [initialScreens].
 * @param maxCacheSize The maximum number of forward screens to keep in cache after popping back.
 * @param screenWidth The screen width of the host in pixels.
 * @param coroutineScope A [CoroutineScope] used for launching suspending animation functions.
 * @param parentViewModelStoreOwner The [ViewModelStoreOwner] passed to each
 *                                  [ComponentViewModelOwner] entry.
 * @param onScreenFullyShown A callback triggered when a screen becomes fully visible
 *                           after a navigation transition. The second parameter is `true`
 *                           when the screen was reached by a forward drag gesture, and `false`
 *                           when it was reached through [navigate].
 * @param onScreenHidden A callback triggered when a screen is hidden by a navigation transition.
 *
 * @see SwipeState
 */
class CacheableNavigationState(
    initialScreens: List<CacheKey>,
    initialIndex: Int,
    private val maxCacheSize: Int,
    val screenWidth: Float,
    private val coroutineScope: CoroutineScope,
    private val parentViewModelStoreOwner: ViewModelStoreOwner?,
    private val onScreenFullyShown: (CacheKey, Boolean) -> Unit,
    private val onScreenHidden: (CacheKey) -> Unit,
) {
    /**
     * The list of registered screen identifiers available for navigation.
     *
     * This list can grow as new screens are pushed to the navigation stack.
     */
    var screens by mutableStateOf(initialScreens)
        /**
         * The setter is private, so the stack changes only through the drag-end, navigate and pop
         * paths below. Each of them assigns a new list rather than mutating the old one, which is
         * what lets observers see the change.
         */
        private set

    /**
     * The index of the currently-active screen in [screens].
     */
    var currentIndex by mutableIntStateOf(initialIndex)
        /**
         * Held inside the bounds of screens by the guards placed before each increment or
         * decrement; the starting value is used as given.
         */
        private set

    /**
     * The [Animatable] value representing the current horizontal drag offset.
     *
     * - Positive values represent **back navigation** (dragging from the left edge to the right).
     * - Negative values represent **forward navigation** (dragging from right to left).
     * - Zero represents no active drag.
     */
    val dragOffset = Animatable(0f)

    /**
     * The current [SwipeState].
     */
    var swipeState by mutableStateOf(SwipeState.Idle)

    /**
     * The full list of screens available for drag visualization:
     * 1. Current ([currentIndex])
     * 2. Back Stack ([0, currentIndex])
     * 3. Next ([currentIndex + 1], or [preloadedNextScreen] if there is none) while dragging forward
     */
    val upcomingScreens: List<CacheKey> by derivedStateOf {
        // Reads dragOffset.value, so it is re-evaluated whenever the offset changes, but the
        // result changes only when the forward entry is added or removed.
        computeUpcomingScreens(
            screens = screens,
            currentIndex = currentIndex,
            swipeState = swipeState,
            dragOffsetValue = dragOffset.value,
            presetScreen = preloadedNextScreen,
        )
    }

    /**
     * A pre-load buffer for [SwipeState.DraggingForward] navigation.
     */
    var preloadedNextScreen by mutableStateOf<CacheKey?>(null)

    /**
     * `true` while a navigation is running.
     */
    var isNavigating by mutableStateOf(false)

    /**
     * The return animation started by [cancelForwardNavigation], if any.
     */
    private var returnJob: Job? = null

    /**
     * Cache of [ComponentViewModelOwner] instances keyed by screen ID.
     */
    val entryCache = mutableStateMapOf<String, ComponentViewModelOwner>()

    /**
     * IDs of the screens after [currentIndex], plus the [preloadedNextScreen] if set.
     */
    val forwardScreenIds: Set<String> by derivedStateOf {
        // Example: screens [A, B, C], currentIndex 0 and a preloaded D give {B, C, D}; an ID that
        // occurs twice is kept once.
        computeForwardScreenIds(
            screens = screens,
            currentIndex = currentIndex,
            presetScreen = preloadedNextScreen,
        )
    }

    /**
     * Handles the completion of a back swipe gesture until the resulting screen becomes visible.
     */
    private suspend fun handleDragEndBack() {
        // The current screen is reported hidden before the slide starts, but only when a back
        // step follows.
        if (currentIndex > 0) onScreenHidden(screens[currentIndex])
        dragOffset.animateTo(screenWidth, tween(300))

        // At index 0 the slide still plays, then the offset snaps back to 0 and the same screen
        // stays current.
        if (currentIndex > 0) {
            currentIndex--
            if (screens.size - 1 - currentIndex > maxCacheSize) {
                // One entry is dropped per back step, which is enough because each step adds at
                // most one to the forward count. Example: five screens, currentIndex goes from 2
                // to 1, maxCacheSize 2: the forward count of 3 exceeds 2, so the last screen is
                // dropped, leaving four screens with two after the current one.
                screens = screens.dropLast(1)
            }
        }
        dragOffset.snapTo(0f)
        // This pause runs before the caller's finally block, so isNavigating stays true and
        // swipeState stays Settling for 100 ms more, and new gestures and navigation calls are
        // ignored meanwhile.
        delay(100)
    }

    /**
     * Handles the completion of a forward swipe gesture until the resulting screen becomes visible.
     */
    private suspend fun handleDragEndForward() {
        onScreenHidden(screens[currentIndex])
        dragOffset.animateTo(-screenWidth, tween(300))

        // Picks the screen that becomes current. When nothing follows currentIndex, the preloaded
        // screen is appended and cleared from the buffer; otherwise the existing next entry is
        // used. With neither, newScreen is null and no shown callback fires.
        val newScreen = when {
            // The preloaded screen is not in `screens`
            currentIndex == screens.size - 1 && preloadedNextScreen != null -> preloadedNextScreen!!.also {
                screens = screens.toMutableList().apply { add(it) }
                preloadedNextScreen = null
            }
            currentIndex < screens.size - 1 -> screens[currentIndex + 1]
            else -> null
        }
        // Make sure the preloaded screen will be consumed
        if (currentIndex == screens.size - 1 && preloadedNextScreen != null) {
            screens = screens.toMutableList().apply { add(preloadedNextScreen!!) }
            preloadedNextScreen = null
        }
        // Whenever newScreen is non-null a next entry now exists, so the index moves exactly when
        // a screen was found.
        advanceToNextScreen()
        dragOffset.snapTo(0f)
        delay(100)
        // Notify that the new screen is now shown
        if (newScreen != null) {
            // The true flag marks an arrival by gesture, unlike the false passed from navigate.
            onScreenFullyShown(newScreen, true)
        }
    }

    /**
     * Advances to the next screen if one exists in [screens].
     */
    private fun advanceToNextScreen() {
        // On the last screen the index stays put, so a forward fling with nothing to show only
        // returns the offset to 0.
        if (currentIndex < screens.size - 1) {
            currentIndex++
        }
    }

    /**
     * Animates forward to the next screen that is already in [screens].
     */
    private fun restoreWithAnimation() {
        // Uses the same try/finally pattern as the public entry points, because navigate returns
        // right after calling this and relies on it to set the flags.
        coroutineScope.launch {
            try {
                isNavigating = true
                swipeState = SwipeState.Settling

                dragOffset.animateTo(-screenWidth, tween(500))
                if (currentIndex < screens.size - 1) {
                    currentIndex++
                }
                dragOffset.snapTo(0f)
                delay(50)
                onScreenFullyShown(screens[currentIndex], false)
            } finally {
                if (returnJob?.isActive != true) {
                    swipeState = SwipeState.Idle
                    isNavigating = false
                }
            }
        }
    }

    /**
     * Computes the subset of screens that are currently **visible** or **about to become visible**,
     * based on the current navigation state.
     *
     * @param screens The list of registered screens.
     * @param currentIndex The index of the current active screen in [screens].
     * @param swipeState The current swipe state.
     * @param dragOffsetValue The drag offset of the swipe gesture.
     * @param presetScreen The [CacheKey] of a screen preloaded for forward navigation.
     *
     * @return A list of [CacheKey]s representing the screens that should be considered upcoming.
     */
    private fun computeUpcomingScreens(
        screens: List<CacheKey>,
        currentIndex: Int,
        swipeState: SwipeState,
        dragOffsetValue: Float,
        presetScreen: CacheKey?,
    ): List<CacheKey> {
        // The back stack up to and including the current screen is always part of the result.
        // Example: screens [A, B, C] with currentIndex 1 give [A, B] when Idle and [A, B, C] while
        // DraggingForward.
        val scrs = screens.take(currentIndex + 1)

        // If dragging forward, add the next screen
        if (swipeState == SwipeState.DraggingForward ||
            (swipeState == SwipeState.Settling && dragOffsetValue < 0)) {
            // A negative offset during Settling covers the forward slide after release and the
            // return in cancelForwardNavigation, so the next screen stays in the list until the
            // offset is back at 0. An existing next entry takes precedence over presetScreen; with
            // neither, only the back stack is returned.
            if (currentIndex < screens.size - 1) {
                return scrs + screens[currentIndex + 1]
            } else if (presetScreen != null) {
                return scrs + presetScreen
            }
        }
        return scrs
    }

    /**
     * Collects the IDs of the screens after [currentIndex] and of [presetScreen].
     */
    private fun computeForwardScreenIds(
        screens: List<CacheKey>,
        currentIndex: Int,
        presetScreen: CacheKey?,
    ): Set<String> {
        // Everything after currentIndex counts as forward, including entries kept after popping.
        val ids = screens.drop(currentIndex + 1).map { it.id ?: it.toString() }.toMutableSet()
        if (presetScreen != null) {
            ids.add(presetScreen.id ?: presetScreen.toString())
        }
        return ids
    }

    /**
     * Resets the drag gesture and re-centers the current screen at 0.
     */
    fun handleDragCancel() {
        // Ignored while a transition runs, so a cancel cannot interrupt a settle animation that is
        // already in progress.
        if (isNavigating) return

        // With no offset there is nothing to animate, so the state is reset right away without
        // launching.
        if (dragOffset.value == 0f) {
            swipeState = SwipeState.Idle
            return
        }

        coroutineScope.launch {
            try {
                isNavigating = true
                swipeState = SwipeState.Settling

                dragOffset.animateTo(0f, tween(300))
            } finally {
                if (returnJob?.isActive != true) {
                    swipeState = SwipeState.Idle
                    isNavigating = false
                }
            }
        }
    }

    /**
     * Resolves the final drag gesture after the pointer is released, determining navigation
     * based on the drag offset and velocity.
     *
     * The navigation decision is made as follows:
     * - **Back** ([velocity] > [threshold]): navigates to the previous screen if available.
     * - **Forward** ([velocity] < -[threshold]): navigates toward the next screen in [screens].
     * - **Spring back** (|[velocity]| <= [threshold]):
     *   the screen animates back to 0 and remains on the current index.
     *
     * @param threshold A positive velocity threshold.
     * @param velocity The horizontal drag offset velocity of the gesture.
     */
    fun handleDragEnd(threshold: Float, velocity: Float) {
        if (isNavigating) return

        // Reset the drag if no movement
        if (velocity == 0f && dragOffset.value == 0f) {
            // Only a release with both zero velocity and zero offset skips the launch. Zero
            // velocity with a nonzero offset still reaches the spring-back branch when threshold
            // is positive.
            swipeState = SwipeState.Idle
            return
        }

        coroutineScope.launch {
            try {
                isNavigating = true
                swipeState = SwipeState.Settling

                // Only velocity picks the direction; the distance dragged is not compared.
                // Example: with threshold 1000, velocity 1500 goes back, -1500 goes forward and
                // -200 springs back.
                when {
                    velocity > threshold -> {
                        // Navigate back
                        handleDragEndBack()
                    }
                    velocity < -threshold -> {
                        // Navigate forward
                        handleDragEndForward()
                    }
                    else -> {
                        // Spring back if we are too slow
                        dragOffset.animateTo(0f, tween(300))
                    }
                }
            } finally {
                if (returnJob?.isActive != true) {
                    swipeState = SwipeState.Idle
                    isNavigating = false
                }
            }
        }
    }

    /**
     * Navigates forward by animating to the given [screen], after clearing the forward
     * stack and pushing [screen] after the current screen.
     *
     * If [screen] is already the next screen in [screens], animates to that screen instead.
     *
     * @param screen The destination.
     */
    fun navigate(screen: CacheKey) {
        if (isNavigating) return

        // Resume the buffered screen instead of creating a new one
        if (currentIndex + 1 < screens.size && screen.id != null && screens[currentIndex + 1].id == screen.id) {
            // Matching by id reuses the next entry already in the stack, together with its cached
            // ComponentViewModelOwner, and leaves the forward stack unchanged.
            onScreenHidden(screens[currentIndex])
            restoreWithAnimation()
            return
        }

        coroutineScope.launch {
            try {
                isNavigating = true
                swipeState = SwipeState.Settling

                onScreenHidden(screens[currentIndex])

                // Clear forward stack and push new screen
                screens = screens.take(currentIndex + 1).toMutableList().apply {
                    // Example: screens [A, B, C], currentIndex 0, navigate(D) gives [A, D], and B
                    // and C drop out of forwardScreenIds.
                    add(screen)
                }

                // Clearing a matching buffer stops the pushed screen from also being offered as
                // the preloaded next screen.
                if (preloadedNextScreen?.id == screen.id) {
                    preloadedNextScreen = null
                }

                dragOffset.animateTo(-screenWidth, tween(500))

                // The push above guarantees a next entry, so this increment needs no bounds check.
                currentIndex++
                dragOffset.snapTo(0f)
                delay(50)
                onScreenFullyShown(screen, false)
            } finally {
                if (returnJob?.isActive != true) {
                    swipeState = SwipeState.Idle
                    isNavigating = false
                }
            }
        }
    }

    /**
     * Pops the current screen from the navigation stack,
     * navigating back to the previous screen.
     */
    fun pop() {
        if (isNavigating) return

        coroutineScope.launch {
            try {
                isNavigating = true
                swipeState = SwipeState.Settling

                onScreenHidden(screens[currentIndex])

                // Follows the same index and trimming rules as handleDragEndBack, but with a 500
                // ms slide and a 50 ms pause.
                dragOffset.animateTo(screenWidth, tween(500))

                if (currentIndex > 0) {
                    currentIndex--
                    if (screens.size - 1 - currentIndex > maxCacheSize) {
                        screens = screens.dropLast(1)
                    }
                }
                dragOffset.snapTo(0f)
                delay(50)
            } finally {
                swipeState = SwipeState.Idle
                isNavigating = false
            }
        }
    }

    /**
     * Registers a screen for pre-loading and makes it available for Forward navigation.
     *
     * @param screen The [CacheKey] of the screen to pre-load.
     */
    fun prepareScreen(screen: CacheKey) {
        // Replaces any earlier buffered screen. The screen is appended to screens only when a
        // forward drag ends on the last stack entry.
        preloadedNextScreen = screen
    }

    /**
     * Updates [dragOffset] to the given drag offset.
     *
     * @param offset The new horizontal drag offset in pixels.
     *               Positive values represent dragging to the right (back navigation)
     */
    fun updateDragOffset(offset: Float) {
        // snapTo suspends, so each call launches its own coroutine; snapTo also stops any
        // animation running on dragOffset.
        coroutineScope.launch {
            dragOffset.snapTo(offset)
        }
    }

    /**
     * Updates [swipeState] to match the given drag gesture.
     *
     * The state can only be updated when no navigation is running and the state is
     * [SwipeState.Idle] (i.e., no ongoing drag) or [SwipeState.Settling] (i.e., returning
     * to 0f from a drag). Attempts to change the state while [SwipeState.DraggingBack] or
     * [SwipeState.DraggingForward] are active are ignored.
     *
     * @param dragAmount The current horizontal drag amount from the user.
     */
    fun onDrag(dragAmount: Float) {
        // Only the first movement of a drag sets its direction. Later calls return here until the
        // state is back to Idle or Settling.
        if (isNavigating ||
            (swipeState != SwipeState.Idle && swipeState != SwipeState.Settling)) return

        // A zero amount keeps the current state, so a drag takes no direction until it actually
        // moves.
        val dragState = when {
            dragAmount > 0f -> SwipeState.DraggingBack
            dragAmount < 0f -> SwipeState.DraggingForward
            else -> swipeState
        }
        swipeState = dragState
    }

    /**
     * Cancels a pending forward navigation and plays an animation to restore to the idle state
     * (`0f` offset).
     */
    fun cancelForwardNavigation() {
        // Unlike the other entry points this does not check isNavigating, so it can take over a
        // forward slide that is still settling.
        if ((swipeState == SwipeState.DraggingForward && dragOffset.value < 0f) ||
            (swipeState == SwipeState.Settling && dragOffset.value < 0f)) {
            // The flags are set before launching, so other entry points are blocked from this call
            // onward rather than only once the coroutine starts.
            isNavigating = true
            swipeState = SwipeState.Settling
            returnJob = coroutineScope.launch {
                try {
                    // stop() ends any running animation on dragOffset. A suspended animateTo in
                    // another coroutine then ends with cancellation and that coroutine runs its
                    // finally block.
                    dragOffset.stop()
                    dragOffset.animateTo(0f, tween(300))
                } finally {
                    swipeState = SwipeState.Idle
                    isNavigating = false
                }
            }
        }
    }

    /**
     * Removes cached [ComponentViewModelOwner] entries that are not present in [activeScreenIds].
     */
    fun pruneCache(activeScreenIds: Set<String>) {
        // Keys are copied into a list first, so the map is not changed while its key set is being
        // iterated.
        val screensToRemove = entryCache.keys.filter { it !in activeScreenIds }
        screensToRemove.forEach {
            // clearViewModelStore is called on each owner before its entry is removed from the
            // map.
            entryCache[it]?.clearViewModelStore()
            entryCache.remove(it)
        }
    }

    /**
     * Ensures a [ComponentViewModelOwner] exists in [entryCache] for every screen in
     * [upcomingScreens].
     */
    fun ensureCacheEntries() {
        // computeIfAbsent is keyed by screen ID, so a screen that returns reuses its existing
        // owner, and each new owner gets parentViewModelStoreOwner.
        upcomingScreens.forEach { entryCache.computeIfAbsent(it.id ?: it.toString()) { ComponentViewModelOwner(parentViewModelStoreOwner) } }
    }

    companion object
}
