/*
 * Collects the profile settings texts: plain resources for email, profile and signout, plus nested
 * holders for mobile number, notification, open field and title.
 */
package app.ui.text

import app.res.ResourceIds

data class ProfileSettingsText(
    val email: TextResource = TextResource(ResourceIds.profileSettingsEmail),
    val mobileNumber: DescriptionText23 = DescriptionText23(),
    val notification: MoreState = MoreState(),
    val openField: ShowText = ShowText(),
    val profile: TextResource = TextResource(ResourceIds.profileSettingsProfile),
    val signout: TextResource = TextResource(ResourceIds.profileSettingsSignout),
    val title: TeamMemberText5 = TeamMemberText5(),
)
