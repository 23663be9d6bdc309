/*
 * Holds one recipient chip's email address and display state. The avatar URL and error kind are
 * optional and default to null.
 */
package app.recipient2

import io.channel.desk.android.domain.model.EmailAddress

data class RecipientChipData(
    val emailAddress: EmailAddress,
    val chipState: ChipState,
    val avatarUrl: String? = null,
    val errorType: ChipErrorType? = null
) {
    enum class ChipState {
        Normal,
        Error,
        Highlighted,
        Loading
    }

    enum class ChipErrorType {
        InvalidFormat,
        BlockedUser
    }
}
