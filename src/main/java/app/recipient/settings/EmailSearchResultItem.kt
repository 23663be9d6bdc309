/*
 * Search hit with a required email and an optional name and avatar URL.
 */
package app.recipient.settings

data class EmailSearchResultItem(
    val avatarUrl: String?,
    val name: String?,
    val email: String
)
