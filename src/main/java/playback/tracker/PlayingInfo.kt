/*
 * Pairs a context hash with a media id to identify one playback. Equality, hashing and matches all
 * compare both fields together.
 */
package playback.tracker

internal class PlayingInfo(
    private val contextHash: Int,
    private val playingId: String
) {
    fun getContextHash(): Int = contextHash
    fun getPlayingId(): String = playingId
    fun matches(contextHash: Int, id: String): Boolean =
        contextHash == this.contextHash && id == this.playingId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayingInfo) return false
        if (contextHash != other.contextHash) return false
        if (playingId != other.playingId) return false
        return true
    }

    /**
     * Combines both fields as 31 * hash + id hash, which stays consistent with equals.
     */
    override fun hashCode(): Int = 31 * contextHash.hashCode() + playingId.hashCode()

    override fun toString(): String {
        return "PlayingInfo(contextHash=$contextHash, id=$playingId)"
    }
}
