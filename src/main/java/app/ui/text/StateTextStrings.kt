/*
 * Is itself a TextRes for ResourceIds.stateText while also carrying a private SuggestionStates
 * instance.
 */
package app.ui.text

import app.res.ResourceIds

class StateTextStrings(private val state: SuggestionStates = SuggestionStates()) : TextRes(ResourceIds.stateText)
