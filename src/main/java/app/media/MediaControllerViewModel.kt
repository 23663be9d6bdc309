/*
 * Keeps one media item's playing, muted and position state in state flows and mirrors it into the
 * shared PlaybackTracker. Subclasses drive that state through setPlaying, setMuted and
 * updatePosition. Collectors launched in init push muted and position changes to the tracker, and
 * pause this item when the tracker reports that another item is playing. release pauses and clears
 * the player, then cancels those collectors.
 */
package app.media

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.time.Duration
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import playback.tracker.PlaybackTracker

/**
 * Provides playback position.
 *
 * @param contextHash The hash code of the context.
 * @param mediaId The media id.
 */
abstract class MediaControllerViewModel(
    private val contextHash: Int,
    private val mediaId: String
) : ViewModel() {

    /**
     * Gates the auto-pause filter in init, so an item that is already paused never reacts when
     * other items start.
     */
    private val playing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val position: MutableStateFlow<Duration> =
        MutableStateFlow(Duration.ZERO)
    private val muted: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        // Pause this content if anything else starts playing while it plays
        viewModelScope.launch {
            // For example, while item "a" plays and the tracker emits "b", pausePlayback runs;
            // emissions of "a" itself, or any emission while "a" is paused, are ignored.
            PlaybackTracker.getInstance().getPlayingFlow()
                .filter { it != mediaId && playing.value }
                .collect { pausePlayback() }
        }

        // Set mute on change
        viewModelScope.launch { muted.collectLatest { PlaybackTracker.getInstance().setMuted(mediaId, it) } }

        // Set position on change
        viewModelScope.launch {
            // A MutableStateFlow does not re-emit equal values, so the tracker only receives
            // positions that differ from the previous one.
            position.collectLatest { PlaybackTracker.getInstance().setPosition(mediaId, it) }
        }
    }

    /**
     * Gets the current player position.
     */
    fun getPosition(): StateFlow<Duration> = position.asStateFlow()

    /**
     * Gets the saved player position.
     */
    protected fun getSavedPosition(): Duration =
        PlaybackTracker.getInstance().getDuration(mediaId) ?: Duration.ZERO

    /**
     * Gets whether this content is muted.
     *
     * @return `true` if the content is muted, `false` otherwise.
     */
    fun getMuted(): StateFlow<Boolean> = muted.asStateFlow()

    /**
     * Gets whether this content is playing.
     *
     * @return `true` if this content is playing, `false` otherwise.
     */
    fun getPlaying(): StateFlow<Boolean> = playing.asStateFlow()

    /**
     * Pauses the playback.
     */
    abstract fun pausePlayback()

    /**
     * Sets whether this content should be muted.
     *
     * @param isMuted Indicates whether the content should be muted.
     */
    protected fun setMuted(isMuted: Boolean) {
        muted.value = isMuted
        // Writes to the tracker at once rather than waiting for the muted collector launched in
        // init to run.
        PlaybackTracker.getInstance().setMuted(mediaId, isMuted)
    }

    /**
     * Updates the playing state of the content.
     *
     * @param isPlaying `true` if this content is playing, `false` otherwise.
     */
    protected fun setPlaying(isPlaying: Boolean) {
        playing.value = isPlaying
        // The tracker is told which context started or stopped this item, keyed by contextHash and
        // mediaId.
        if (isPlaying) PlaybackTracker.getInstance().startPlaying(contextHash, mediaId)
        else PlaybackTracker.getInstance().stopPlaying(contextHash, mediaId)
    }

    /**
     * Releases the media.
     */
    fun release() {
        // Pausing comes before clearPlayer so the player stops before it is detached. Cancelling
        // last stops the init collectors, so later state changes no longer reach the tracker.
        pausePlayback()
        clearPlayer()
        viewModelScope.coroutineContext.cancel()
    }

    /**
     * Updates the player position.
     *
     * @param duration The new player position.
     */
    protected fun updatePosition(duration: Duration?) {
        // A position of 12s followed by 12s again leaves the flow unchanged, and null keeps the
        // 12s.
        if (duration != null && position.value != duration) position.value = duration
    }

    /**
     * Clears the player and detaches it from its view.
     */
    protected abstract fun clearPlayer()
}
