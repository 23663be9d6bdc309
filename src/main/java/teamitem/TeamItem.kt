/*
 * A team row of the assign-to-team picker, keyed by the team's id; selected when it is the
 * chat's team.
 */
package teamitem

import io.channel.desk.android.domain.model.Team

data class TeamItem(val team: Team, val selected: Boolean) : AssignToTeamItem {
    override val type: AssignToTeamItem.Type
        get() = AssignToTeamItem.Type.Team

    override val key: String
        get() = "$type:${team.id}"
}
