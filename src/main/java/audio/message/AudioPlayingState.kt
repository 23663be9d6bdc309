/*
 * Two-state playback flag whose opposite() gives the state that a toggle requests.
 */
package audio.message

enum class AudioPlayingState {
    Playing, Paused;

    fun opposite() = when (this) {
        Playing -> Paused
        Paused -> Playing
    }
}
