/*
 * Holds private email, mobile number and profile texts, each defaulting to a TextRes of its own
 * resource id.
 */
package app.ui.text

import app.res.ResourceIds

class ProfileContactTexts(
    private val email: TextRes = TextRes(ResourceIds.profile_contact_email),
    private val mobileNumber: TextRes = TextRes(ResourceIds.profile_contact_mobile_number),
    private val profile: TextRes = TextRes(ResourceIds.profile_contact_profile)
)
