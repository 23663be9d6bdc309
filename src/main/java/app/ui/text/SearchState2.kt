/*
 * Wraps one private input placeholder text object as its search text, new per instance.
 */
package app.ui.text

class SearchState2(
    private val search: InputPlaceholderText = InputPlaceholderText()
)
