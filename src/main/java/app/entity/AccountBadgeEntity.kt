/*
 * Holds an account badge's alert and unread counts, either of which may be null.
 */
package app.entity

data class AccountBadgeEntity(
    val id: String,
    val alert: Int?,
    val unread: Int?,
    val accountId: String?,
)
