/*
 * Binds the process-wide panel cache to composition. The state is fetched once per key and
 * reloaded whenever the request data changes.
 */
package app.chat.panel

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import chat.command.WamDataRequestBody2

/**
 * Stable [WamPanelState] for [key], taken from [PanelStateCache]. Loads [wamData] into
 * the state when it is present.
 *
 * Releases the cached state once the hosting activity is destroyed.
 */
@Composable
fun rememberWamPanelState(key: String, wamData: WamDataRequestBody2?): WamPanelState {
    val context = LocalContext.current
    val activity = context as? ComponentActivity
    // Keyed on key only, so a new key fetches another cached state while the old entry stays in
    // the cache.
    val panelState = remember(key) { PanelStateCache.getOrCreate(key, context) }
    // Runs again whenever the state (a new key) or wamData changes; a null value loads nothing
    // and leaves earlier data in place.
    LaunchedEffect(panelState, wamData) {
        wamData?.let { panelState.loadWamData(it) }
    }
    DisposableEffect(activity, key) {
        // Without a ComponentActivity there is no lifecycle to watch, so this call never releases
        // the entry.
        if (activity == null) return@DisposableEffect NoopDisposable()
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                PanelStateCache.release(key)
            }
        }
        activity.lifecycle.addObserver(observer)
        // Removes the observer when activity or key change or when the call leaves composition.
        LifecycleDisposable(activity, observer)
    }
    return panelState
}
