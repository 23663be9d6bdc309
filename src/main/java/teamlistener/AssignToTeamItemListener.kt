/*
 * Told when a row of the assign-to-team picker is tapped: the team's id, or null for "no team".
 */
package teamlistener

interface AssignToTeamItemListener {
    fun onTeamSelected(teamId: String?)
}
