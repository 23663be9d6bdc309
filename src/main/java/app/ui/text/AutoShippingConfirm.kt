/*
 * Holds a private auto shipping confirmation text with a default resource id.
 */
package app.ui.text

import app.res.ResourceIds

class AutoShippingConfirm(
    private val autoShippingConfirm: TextRes = TextRes(ResourceIds.autoShippingConfirm),
)
