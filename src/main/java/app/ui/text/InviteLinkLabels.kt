/*
 * Holds invite-link view texts: two single string ids plus nested TeamMemberRow and ShortLinkBlock
 * groups built with their defaults.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

data class InviteLinkLabels(
    val expiration: TextRes = TextRes(R.string.team_view_invite_link_expiration),
    val memberLinkLabel: TeamMemberRow = TeamMemberRow(),
    val shortLink: ShortLinkBlock = ShortLinkBlock(),
    val shortLinkLabel: TextRes = TextRes(R.string.team_view_invite_link_short)
)
