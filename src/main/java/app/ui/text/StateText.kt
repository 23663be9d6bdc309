/*
 * Text resource with its own id that privately holds a SuggestionTexts.
 */
package app.ui.text

import app.res.ResourceIds

class StateText(
    private val state: SuggestionTexts = SuggestionTexts(),
) : TextRes(ResourceIds.stateText)
