/*
 * Wraps a SentState under email, built by its no-argument constructor.
 */
package app.ui.text

data class EmailHolder(
    val email: SentState = SentState(),
)
