/*
 * Wraps the sent-state text in a single nested content-title holder.
 */
package app.ui.text

class SentState(
    val sent: ContentTitleState = ContentTitleState(),
) {
}
