/*
 * Supplies team-member list texts: empty-list and placeholder resources, plus a nested
 * DescriptionTitle9 for removals.
 */
package app.ui.text

import app.res.ResourceIds

public class TeamMembersState(
    public val emptyTeamMembers: TextRes = TextRes(ResourceIds.teamMembersEmpty),
    public val placeholder: TextRes = TextRes(ResourceIds.teamMembersPlaceholder),
    public val removed: DescriptionTitle9 = DescriptionTitle9(),
)
