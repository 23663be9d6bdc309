package app.ui.text

import app.res.ResourceIds

/**
 * Keeps private TextRes labels for active, disabled and hidden, each defaulting to its own
 * ResourceIds constant.
 */
class ButtonStateSet(
    private val active: TextRes = TextRes(ResourceIds.buttonStateActive),
    private val disabled: TextRes = TextRes(ResourceIds.buttonStateDisabled),
    private val hidden: TextRes = TextRes(ResourceIds.buttonStateHidden),
)
