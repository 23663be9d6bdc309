/*
 * The "no team" row of the assign-to-team picker; selected when the chat has no team.
 */
package teamitem

data class UnassignItem(val selected: Boolean) : AssignToTeamItem {
    override val type: AssignToTeamItem.Type
        get() = AssignToTeamItem.Type.Unassign
}
