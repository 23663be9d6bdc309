/*
 * Holds what the recipient bottom sheet shows for one address.
 */
package app.recipient.settings

data class RecipientBottomSheetData(
    val name: String?,
    val email: String,
    val avatarUrl: String?,
    val isInvalid: Boolean
)
