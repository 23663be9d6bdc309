/*
 * Holds one title text, defaulting to the team_view_access_channel_denied_title string id.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

data class TitleText19(
    val title: TextRes = TextRes(R.string.team_view_access_channel_denied_title)
)
