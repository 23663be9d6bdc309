/*
 * Wraps a content group, and its default builds a fresh FormHolder each time.
 */
package app.ui.text

data class ContentHolder(
    val content: FormHolder = FormHolder(),
)
