/*
 * Assembles the profile form text: three TextRes labels (anonymous, location and mobileNumber)
 * bound to profileForm ids, beside eight nested groups built by their no-argument constructors.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Each default expression runs on every construction, so two ProfileForm() calls hold separate
 * nested instances.
 */
data class ProfileForm(
    val actionHeader: StateActionButton = StateActionButton(),
    val actionMenu: AddedParticipantText = AddedParticipantText(),
    val anonymous: TextRes = TextRes(ResourceIds.profileFormAnonymous),
    val blockedUserBanner: ContactUnavailableDescription = ContactUnavailableDescription(),
    val invalidFormatAction: RequestAddedDescription = RequestAddedDescription(),
    val list: ReadOnlyState = ReadOnlyState(),
    val location: TextRes = TextRes(ResourceIds.profileFormLocation),
    val mobileNumber: TextRes = TextRes(ResourceIds.profileFormMobileNumber),
    val profileSchema: BetaBadgeText = BetaBadgeText(),
    val qualified: TakeoverWarningBottomSheet = TakeoverWarningBottomSheet(),
    val userType: DelegateOptionText = DelegateOptionText(),
)
