/*
 * Pairs the mobile handling mode title with a nested TeamMemberText17 description group.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

internal data class DescriptionTitle10(
    val description: TeamMemberText17 = TeamMemberText17(),
    val title: TextRes = TextRes(R.string.mobile_handling_mode_title)
)
