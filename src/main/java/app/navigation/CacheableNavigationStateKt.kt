/*
 * Builds and remembers a CacheableNavigationState that starts with one screen at index 0, passing
 * it the screen width in pixels, a coroutine scope tied to this composition, the enclosing
 * ViewModel store owner and the two screen callbacks.
 */
package app.navigation

import android.util.DisplayMetrics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

@Composable
fun rememberCacheableNavigationState(
    initialScreen: CacheKey,
    maxCacheSize: Int = 1,
    onScreenFullyShown: (CacheKey, Boolean) -> Unit = { _: CacheKey, _: Boolean -> },
    onScreenHidden: (CacheKey) -> Unit = {},
): CacheableNavigationState {
    // Width is converted from dp using densityDpi / 160, e.g. 400dp at 480 dpi gives 400 × 3 =
    // 1200 pixels.
    val configuration = LocalConfiguration.current
    // Screen width in pixels
    val width = configuration.screenWidthDp * (configuration.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())
    val coroutineScope = rememberCoroutineScope()
    val parentViewModelStoreOwner = LocalViewModelStoreOwner.current
    // Only maxCacheSize is a key, so later changes to the width, callbacks or parent owner do not
    // rebuild the state; the values from the first creation remain.
    return remember(maxCacheSize) {
        CacheableNavigationState(
            listOf(initialScreen),
            0,
            maxCacheSize,
            width,
            coroutineScope,
            parentViewModelStoreOwner,
            onScreenFullyShown,
            onScreenHidden,
        )
    }
}
