/*
 * Holds three private TextRes values from ResourceIds. They can be read only inside the class, but
 * they still count in equality.
 */
package app.ui.text

import app.res.ResourceIds

data class SuggestionStates(
    private val noSuggestion: TextRes = TextRes(ResourceIds.suggestionStatesNoSuggestion),
    private val suggested: TextRes = TextRes(ResourceIds.suggestionStatesSuggested),
    private val suggesting: TextRes = TextRes(ResourceIds.suggestionStatesSuggesting),
)
