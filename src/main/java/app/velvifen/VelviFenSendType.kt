/*
 * How a message to the assistant was started: typed into the input, or a suggested prompt that was
 * tapped. source is the message type that the send logs, promptId the tapped prompt's id.
 */
package app.velvifen

sealed interface VelviFenSendType {
    val source: String
    val promptId: String?

    data object Input : VelviFenSendType {
        override val source: String = "input"
        override val promptId: String? = null
    }

    data class Read(override val promptId: String) : VelviFenSendType {
        override val source: String = "suggested_prompt"
    }
}
