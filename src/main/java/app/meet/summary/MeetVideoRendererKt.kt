/*
 * Hosts a LiveKit TextureViewRenderer inside Compose and keeps one video track bound to it. The
 * helpers share three remembered values: a LayoutSizeTracker fed by onPlaced, trackState holding
 * the track currently bound, and rendererState holding the created view. The AndroidView factory
 * builds the renderer, has the room initialise it, binds the track and then stores the renderer.
 * After that, update rebinds only when a different track arrives. Renderer-keyed effects push
 * mirror and scaling settings, one effect keyed on room and track unbinds the old track and
 * tracker, and one keyed on the call site hands the renderer to j when it leaves.
 */
package app.meet.summary

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.viewinterop.AndroidView
import app.util2.Logger2 as Logger
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import io.livekit.android.renderer.TextureViewRenderer
import io.livekit.android.room.Room
import livekit.org.webrtc.RendererCommon
import io.livekit.android.room.track.RemoteVideoTrack
import io.livekit.android.room.track.VideoTrack

@Composable
fun MeetVideoRenderer(
    room: Room,
    videoTrack: VideoTrack,
    modifier: Modifier = Modifier,
    mirror: Boolean = false,
    scalingType: RendererCommon.ScalingType? = RendererCommon.ScalingType.SCALE_ASPECT_FIT,
    scalingType1: RendererCommon.ScalingType? = RendererCommon.ScalingType.SCALE_ASPECT_FIT,
) {
    // This uses the same keys as the layout effect below, so a new room or track gets a fresh
    // tracker while the old one stays captured for disposal.
    val layoutTracker = remember(room, videoTrack) { LayoutSizeTracker() }
    val trackState = remember { mutableStateOf<VideoTrack?>(null) }
    val rendererState = remember { mutableStateOf<TextureViewRenderer?>(null) }

    // Dispose runs when room or videoTrack changes or when the composable leaves, using the values
    // captured at that time, so it acts on the old tracker and the previously bound track.
    DisposableEffect(room, videoTrack) {
        createLayoutEffect(layoutTracker, rendererState, trackState)
    }

    // Keyed to this call site so it only runs when the composable leaves the composition.
    DisposableEffect(currentCompositeKeyHash.toString()) {
        createReleaseEffect(rendererState)
    }

    // Reading rendererState here subscribes to it, so once the factory stores the renderer this
    // effect restarts and applies mirror to it; before that, the null renderer skips the call.
    LaunchedEffect(getRenderer(rendererState), mirror) {
        getRenderer(rendererState)?.setMirror(mirror)
    }

    // The two scaling types follow the same pattern and are passed through in their given order.
    LaunchedEffect(getRenderer(rendererState), scalingType, scalingType1) {
        getRenderer(rendererState)?.setScalingType(scalingType, scalingType1)
    }

    AndroidView(
        modifier = modifier.onPlaced { coordinates ->
            handleLayout(layoutTracker, coordinates)
        },
        factory = { context ->
            createRenderer(
                room = room,
                videoTrack = videoTrack,
                layoutTracker = layoutTracker,
                trackState = trackState,
                rendererState = rendererState,
                context = context,
            )
        },
        update = { renderer ->
            updateRenderer(
                videoTrack = videoTrack,
                layoutTracker = layoutTracker,
                trackState = trackState,
                rendererState = rendererState,
                renderer = renderer,
            )
        },
    )
}

private fun setRenderer(
    rendererState: MutableState<TextureViewRenderer?>,
    renderer: TextureViewRenderer,
) {
    rendererState.value = renderer
}



private fun bindTrack(
    layoutTracker: LayoutSizeTracker,
    trackState: MutableState<VideoTrack?>,
    rendererState: MutableState<TextureViewRenderer?>,
    videoTrack: VideoTrack,
    renderer: TextureViewRenderer,
) {
    // update runs right after the factory and on every recomposition; for example, after the
    // factory binds track A, update with A returns here instead of binding it twice.
    if (getTrack(trackState) == videoTrack) {
        return
    }

    // This must run before setTrack, because detach reads trackState to find the previous track.
    detach(rendererState, trackState)
    setTrack(trackState, videoTrack)

    // trackState already holds videoTrack at this point, so if binding throws, the error is only
    // logged and a later call with the same track returns early.
    try {
        // Tracks of this kind are also handed the layout tracker.
        if (videoTrack is RemoteVideoTrack) {
            videoTrack.addRenderer(renderer, layoutTracker)
        } else {
            videoTrack.addRenderer(renderer)
        }
    } catch (e: Exception) {
        Logger.instance.log(e.message)
    }
}

private fun detach(
    rendererState: MutableState<TextureViewRenderer?>,
    trackState: MutableState<VideoTrack?>,
) {
    try {
        val existingRenderer = getRenderer(rendererState)
        // On the first bind from createRenderer, rendererState is still null, so no previous track
        // is removed from it.
        if (existingRenderer != null) {
            getTrack(trackState)?.removeRenderer(existingRenderer)
        }
    } catch (e: Exception) {
        Logger.instance.log(e.message)
    }
    // This runs even when the call above throws.
    setTrack(trackState, null)
}


private fun getRenderer(rendererState: MutableState<TextureViewRenderer?>) = rendererState.value

private fun updateRenderer(
    videoTrack: VideoTrack,
    layoutTracker: LayoutSizeTracker,
    trackState: MutableState<VideoTrack?>,
    rendererState: MutableState<TextureViewRenderer?>,
    renderer: TextureViewRenderer
) {
    bindTrack(
        layoutTracker = layoutTracker,
        trackState = trackState,
        rendererState = rendererState,
        videoTrack = videoTrack,
        renderer = renderer,
    )
}

private fun setTrack(
    trackState: MutableState<VideoTrack?>,
    videoTrack: VideoTrack?
) {
    trackState.value = videoTrack
}

private fun getTrack(
    trackState: MutableState<VideoTrack?>
) = trackState.value

private fun DisposableEffectScope.createReleaseEffect(
    rendererState: MutableState<TextureViewRenderer?>
): DisposableEffectResult = ReleaseDisposable(rendererState)


private fun createRenderer(
    room: Room,
    videoTrack: VideoTrack,
    layoutTracker: LayoutSizeTracker,
    trackState: MutableState<VideoTrack?>,
    rendererState: MutableState<TextureViewRenderer?>,
    context: android.content.Context
): TextureViewRenderer {
    return TextureViewRenderer(context).apply {
        // The room initialises the view before any track is bound to it.
        room.initVideoRenderer(this)
        bindTrack(
            layoutTracker = layoutTracker,
            trackState = trackState,
            rendererState = rendererState,
            videoTrack = videoTrack,
            renderer = this,
        )
        // Writing the state triggers recomposition, which restarts the renderer-keyed effects.
        setRenderer(rendererState, this)

    }
}

private fun handleLayout(
    layoutTracker: LayoutSizeTracker,
    coordinates: LayoutCoordinates
) {
    layoutTracker.onPlaced(coordinates)
}

private fun DisposableEffectScope.createLayoutEffect(
    layoutTracker: LayoutSizeTracker,
    rendererState: MutableState<TextureViewRenderer?>,
    trackState: MutableState<VideoTrack?>
): DisposableEffectResult = LayoutDisposable(
    layoutTracker = layoutTracker,
    rendererState = rendererState,
    trackState = trackState,
)

private class LayoutDisposable(
    private val layoutTracker: LayoutSizeTracker,
    private val rendererState: MutableState<TextureViewRenderer?>,
    private val trackState: MutableState<VideoTrack?>,
) : DisposableEffectResult {
    // The track bound when this effect started; update may bind a newer one before dispose runs.
    private val boundTrack = getTrack(trackState)

    override fun dispose() {
        // The tracker is detached first, then the track if it is still the one bound at start;
        // detach also clears trackState, so a later bind with the same track is not skipped.
        layoutTracker.detach()
        if (getTrack(trackState) == boundTrack) {
            detach(rendererState, trackState)
        }
    }
}

private class ReleaseDisposable(
    private val rendererState: MutableState<TextureViewRenderer?>,
) : DisposableEffectResult {
    override fun dispose() {
        // This releases the stored renderer only if one was created; rendererState itself is
        // left unchanged.
        getRenderer(rendererState)?.release()
    }
}
