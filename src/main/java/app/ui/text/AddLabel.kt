/*
 * Keeps one private add TextRes, defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class AddLabel(
    private val add: TextRes = TextRes(ResourceIds.addLabelAdd),
)
