/*
 * Holds one private TextRes whose default is built from ResourceIds.suggestionDisabled.
 */
package app.ui.text

import app.res.ResourceIds

class SuggestionDisabledText(private val suggestionDisabled: TextRes = TextRes(ResourceIds.suggestionDisabled))
