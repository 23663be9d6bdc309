/*
 * One-off events of the snippet screen: a button or list item asks to open a URL.
 */
package app.snippet.ui

sealed interface SnippetEvent {

    data class OpenUrl(val url: String) : SnippetEvent
}
