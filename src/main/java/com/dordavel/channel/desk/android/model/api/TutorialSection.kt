/*
 * Lists the tutorial sections, each holding a title key and an optional subtitle key, with wire
 * names fixed by @SerialName.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TutorialSection(val titleKey: String, val subTitleKey: String?) {
    @SerialName("teamChat")
    TeamChat("tutorial.base.sections.team_chat.title", "tutorial.base.sections.team_chat.mobile.subtitle"),

    @SerialName("userChat")
    UserChat("tutorial.base.sections.user_chat.title", "tutorial.base.sections.user_chat.moblie.subtitle"),

    @SerialName("downloadMobileApp")
    DownloadMobileApp("tutorial.base.sections.download_mobile_app.title", null),

    Completed("tutorial.common.sections.complete.title", null)
    ;
}
