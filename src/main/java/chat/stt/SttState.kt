/*
 * Extends a ChatState by delegation with speech-to-text data for one root meet message and its
 * banner flags.
 */
package chat.stt

import app.chat.state.ChatState
import kotlinx.collections.immutable.ImmutableList
import io.channel.desk.android.domain.model.MessageMeet
import log.content.ChatMessageItem as ChatMessageItem2

data class SttState(
    override val metadata: SttMetadata,
    private val state: ChatState,
    val maskedUserSchema: ImmutableList<String>,
    val showBetaBanner: Boolean,
    val showSttWithManagerTranscribingBanner: Boolean,
    val rootMessageItem: ChatMessageItem2,
    val rootMessageMeet: MessageMeet
) : ChatState by state {
    /**
     * Both flags are false once the meet is marked isAlfTouched, whatever its transcription state.
     */
    val rootMessageTranscribing = rootMessageMeet.state.isTranscribing && !rootMessageMeet.isAlfTouched
    val rootMessageTranscribeFailed = rootMessageMeet.state.isTranscribeFailed && !rootMessageMeet.isAlfTouched
}
