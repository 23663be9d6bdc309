/*
 * Holds one start text, a TextRes built from ResourceIds.startStateStart by default.
 */
package app.ui.text

import app.res.ResourceIds

class StartState(
    private val start: TextRes = TextRes(ResourceIds.startStateStart)
)
