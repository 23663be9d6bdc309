/*
 * Declares the closed set of Action2 variants. Each variant carries a Cause naming what triggered
 * it, either passed in or fixed per class.
 */
package chat.command

import io.channel.desk.android.domain.model.CallClientParams

sealed interface Action2 {
    enum class Cause {
        Message,
        Input,
        WamEvent,
        InboxMessaging,
        Default
    }

    data class Close(private val wamId: String) : Action2 {
        /**
         * This is set in the body rather than the constructor, so it is left out of equals,
         * hashCode and toString.
         */
        private val cause = Cause.WamEvent
    }

    /**
     * Chat actions are grouped under one sealed subtype so callers can match them together.
     */
    sealed interface ChatAction2: Action2{
        data class UpdateCustomPayload(val payload: CallClientParams.SubmitCustomMessage) : ChatAction2 {
            private val cause = Cause.Default
        }

        data class OpenUserChat(
            val mediumId: String?,
            val mediumTopicKey: String?,
            val mediumTopicLabels: List<String>?,
            val mediumProfile: Map<String,String>?,
        ): ChatAction2 {
            private val cause = Cause.Default
        }
    }
}
