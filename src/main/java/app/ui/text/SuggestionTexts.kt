/*
 * Holds three private suggestion status texts, each defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class SuggestionTexts(private val noSuggestion: TextRes = TextRes(ResourceIds.ct),
    private val suggested: TextRes = TextRes(ResourceIds.dt),
    private val suggesting: TextRes = TextRes(ResourceIds.et))
