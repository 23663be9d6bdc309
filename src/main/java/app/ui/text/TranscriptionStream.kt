/*
 * Holds the transcribing and transcribeFailed TextRes labels, plus a nested stream group built
 * with its no-argument constructor.
 */
package app.ui.text

import app.res.ResourceIds

data class TranscriptionStream(
    val stream: ActiveServiceLabels = ActiveServiceLabels(),
    val transcribeFailed: TextRes = TextRes(ResourceIds.transcriptionTranscribeFailed),
    val transcribing: TextRes = TextRes(ResourceIds.transcriptionTranscribing),
)
