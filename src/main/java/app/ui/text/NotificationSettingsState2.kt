package app.ui.text

import app.res.ResourceIds

class NotificationSettingsState2(
    val header: TextRes = TextRes(ResourceIds.notificationSettingsHeader),
    private val inApp: NotificationSettings6 = NotificationSettings6(),
    private val notificationDiagnostics: HeaderTextResource = HeaderTextResource(),
    private val systemAlert: BannerSoundStrings = BannerSoundStrings(),
)
