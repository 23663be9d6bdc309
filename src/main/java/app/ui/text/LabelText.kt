/*
 * Keeps one private label TextRes, defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class LabelText(
    private val label: TextRes = TextRes(ResourceIds.labelTextLabel),
)
