/*
 * Converts a LiveKit transcription segment into the app's TranscriptionSegment; the caller
 * supplies firstReceivedTime, and lastReceivedTime defaults to the current time.
 */
package domain.transcription

import livekit.LivekitModels

fun LivekitModels.TranscriptionSegment.toTranscriptionSegment(firstReceivedTime: Long): TranscriptionSegment {
    return TranscriptionSegment(
        id = this.id,
        text = this.text,
        language = this.language,
        final = this.final,
        firstReceivedTime = firstReceivedTime
    )
}
