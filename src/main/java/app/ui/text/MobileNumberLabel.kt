/*
 * Wraps the mobile number label, which defaults to its resource id.
 */
package app.ui.text

import app.res.ResourceIds

class MobileNumberLabel(
    private val mobileNumber: TextRes = TextRes(ResourceIds.mobileNumber),
)
