/*
 * Wraps a private none entry that defaults to a fresh ContentTitle.
 */
package app.ui.text

data class NoneOption(
    private val none: ContentTitle = ContentTitle(),
)
