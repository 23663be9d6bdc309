package app.ui.text

import app.res.ResourceIds

/**
 * Keeps one private TextRes, deselectd, which defaults to ResourceIds.deselectedStateDeselected.
 */
class DeselectedState(
    private val deselectd: TextRes = TextRes(ResourceIds.deselectedStateDeselected),
)
