/*
 * Groups profile form texts: emailInput is a default-constructed PlaceholderHolder3, and the other
 * fields are TextRes values over fixed resource ids.
 */
package app.ui.text

import app.res.ResourceIds

class ProfileFieldsConfig(
    val avatarLabel: TextRes = TextRes(ResourceIds.nc),
    val changingMessage: TextRes = TextRes(ResourceIds.oc),
    val emailDescription: TextRes = TextRes(ResourceIds.pc),
    val emailInput: PlaceholderHolder3 = PlaceholderHolder3(),
    val mobileNumberDescription: TextRes = TextRes(ResourceIds.rc),
)
