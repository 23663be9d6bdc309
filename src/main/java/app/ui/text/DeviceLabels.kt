/*
 * Provides desktop, mobile and phone labels, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DeviceLabels(
    val desktop: TextRes = TextRes(ResourceIds.Mh),
    val mobile: TextRes = TextRes(ResourceIds.Nh),
    val phone: TextRes = TextRes(ResourceIds.Oh),
)
