/*
 * Holds three watch-setting text resources; the property names are public as written, so renaming
 * any of them breaks every caller that reads it or passes it by name.
 */
package app.ui.text

import app.res.ResourceIds

class DefaultWatchSettings(
    val defatulGroupWatch: TextRes = TextRes(ResourceIds.DEFAULT_WATCH_SETTINGS_DEFAULT_GROUP_WATCH),
    val defaultDirectWatch: TextRes = TextRes(ResourceIds.DEFAULT_WATCH_SETTINGS_DEFAULT_DIRECT_WATCH),
    val indiviaulNotiTeamChat: TextRes = TextRes(ResourceIds.DEFAULT_WATCH_SETTINGS_INDIVIDUAL_NOTI_TEAM_CHAT)
)
