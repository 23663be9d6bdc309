/*
 * Tracks the single media item that is playing, keyed by the hash of the context that started it,
 * and publishes its id through a flow. Starting a new item replaces the current one. Stopping
 * clears it only when both the hash and the id still match, and pausing the activity with the
 * matching hash also clears it. Positions and mute flags per id sit in maps that are replaced on
 * each write.
 */
package playback.tracker

import android.app.Activity
import android.app.Application
import android.content.Context
import app.di2.ActivityCallbacksAdapter
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.time.Duration

class PlaybackTracker(application: Application) {
    private var currentPlaying: PlayingInfo? = null

    private val playingState: MutableStateFlow<String?> = MutableStateFlow(null)

    @Volatile
    private var durations: Map<String, Duration> = emptyMap()
    private var mutedState: Map<String, Boolean> = emptyMap()

    /**
     * Publishes the id, or null, to the flow before storing the info that the stop and pause
     * checks read.
     */
    private fun setPlaying(playing: PlayingInfo?) {
        playingState.value = playing?.getPlayingId()
        this.currentPlaying = playing
    }

    init {
        application.registerActivityLifecycleCallbacks(object : ActivityCallbacksAdapter() {
            override fun onActivityPaused(activity: Activity) {
                val i = currentPlaying ?: return
                // This only matches playback started through startPlayingIn with this activity, or
                // through startPlaying with the same hash.
                if (i.getContextHash() == activity.hashCode()) {
                    // Remove the playing player if activity is paused
                    setPlaying(null)
                }
            }
        })
    }

    fun getPlayingFlow(): Flow<String?> = playingState

    fun getDuration(id: String): Duration? = durations[id]
    fun setMuted(id: String, mute: Boolean) {
        mutedState = mutedState + (id to mute)
    }

    fun setPosition(id: String, position: Duration) {
        durations = durations + (id to position)
    }

    /**
     * 컨텍스트의 해시, 미디어 ID 를 이용해 재생을 시작한다.
     * @param contextHash 컨텍스트 해시값
     * @param id 미디어 ID
     */
    fun startPlaying(contextHash: Int, id: String) {
        setPlaying(PlayingInfo(contextHash, id))
    }

    /**
     * 어떤 컨텍스트 [context]와 연관된 미디어 ID 를 이용해 재생을 시작한다.
     * @param context 재생을 시작하는 컨텍스트
     * @param id 미디어 ID
     */
    fun startPlayingIn(context: Context, id: String) {
        startPlaying(context.hashCode(), id)
    }

    /**
     * 컨텍스트의 해시, 미디어 ID 를 이용해 현재 재생 중인 미디어 ID 를 초기화한다.
     * @param contextHash 컨텍스트 해시값
     * @param id 미디어 ID
     */
    fun stopPlaying(contextHash: Int, id: String) {
        val playing = currentPlaying
        // A late stop cannot clear newer playback: after startPlaying(1, "x") and then
        // startPlaying(2, "y"), stopPlaying(1, "x") leaves "y" playing.
        if (playing != null && playing.matches(contextHash, id)) {
            setPlaying(null)
        }
    }

    /**
     * 어떤 컨텍스트 [context]와 연관된 미디어 ID 를 이용해 현재 재생 중인 미디어 ID 를 초기화한다.
     * @param context 재생을 멈추는 컨텍스트
     * @param id 미디어 ID
     */
    fun stopPlayingIn(context: Context, id: String) {
        stopPlaying(context.hashCode(), id)
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create one
         * instance.
         */
        private val lazyInstance: Lazy<PlaybackTracker> = lazy { createInstance() }

        private fun createInstance(): PlaybackTracker {
            return PlaybackTracker(ChannelDeskApplication.application)
        }

        fun getInstance(): PlaybackTracker = lazyInstance.value
    }

}
