/*
 * Holds one piece of live transcription text with its language, whether it is final, and when it
 * was first and last received.
 */
package domain.transcription

import java.util.Date

data class TranscriptionSegment(
    val id: String,
    val text: String,
    val language: String,
    val final: Boolean,
    val firstReceivedTime: Long = Date().time,
    val lastReceivedTime: Long = Date().time
) {
    /**
     * Compares every field, timestamps included, so a changed text or time makes segments unequal
     * while their hash stays the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TranscriptionSegment

        if (id != other.id) return false
        if (text != other.text) return false
        if (language != other.language) return false
        if (final != other.final) return false
        if (firstReceivedTime != other.firstReceivedTime) return false
        if (lastReceivedTime != other.lastReceivedTime) return false

        return true
    }

    // Hash only by id; equal segments always share an id.
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
