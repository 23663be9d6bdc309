package app.ui.text

import app.res.ResourceIds

class EditProfileState(
    val edit: DateTimeFormFields = DateTimeFormFields(),
    val editProfile: PlaceholderTitleText = PlaceholderTitleText(),
    val tab: HistoryInfoHolder = HistoryInfoHolder(),
    private val trigger: TextRes = TextRes(ResourceIds.editProfileTrigger),
    val triggeredPlatform: MessengerAppsList = MessengerAppsList(),
)
