/*
 * Holds a call text group and a call-to-action string resource.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * The private properties can still be replaced through the constructor.
 */
class CallCta(
    private val call: DescriptionHolderThree = DescriptionHolderThree(),
    private val cta: TextRes = TextRes(ResourceIds.callCtaCta),
)
