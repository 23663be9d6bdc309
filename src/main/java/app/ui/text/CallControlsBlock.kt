/*
 * Holds call control texts; only screenshare is public, while the hang-up and title texts stay
 * private.
 */
package app.ui.text

import app.res.ResourceIds

class CallControlsBlock(
    private val hangUp: TextRes = TextRes(ResourceIds.hl),
    val screenshare: DescriptionState6 = DescriptionState6(),
    private val title: TextRes = TextRes(ResourceIds.jl)
)
