/*
 * Wraps a default-built InputHolder under a public search property.
 */
package app.ui.text

data class SearchState(
    val search: InputHolder = InputHolder()
)
