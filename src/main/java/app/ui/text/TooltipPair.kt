/*
 * Pairs the privateTooltip and publicTooltip holders, each built by its no-argument constructor.
 */
package app.ui.text

data class TooltipPair(
    val privateTooltip: TeamMemberLabel8 = TeamMemberLabel8(),
    val publicTooltip: TeamMemberText15 = TeamMemberText15(),
)
