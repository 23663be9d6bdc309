/*
 * Inputs for opening an email history sheet: message ids, title, optional text and delete flag.
 */
package emailhistory

data class EmailHistoryBottomSheetOpeningData(
    val channelId: String,
    val userChatId: String,
    val messageId: String,
    val title: String,
    val plainText: String?,
    val showDeleteButton: Boolean
)
