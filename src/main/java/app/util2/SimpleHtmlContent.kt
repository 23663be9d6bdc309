/*
 * Pairs a list of tag strings with a text value.
 */
package app.util2

data class SimpleHtmlContent(val tags: List<String>, val text: String)
