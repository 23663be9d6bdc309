/*
 * Wraps one TeamMemberHolder3 privately; it still counts in equality and toString.
 */
package app.ui.text

data class PlaceholderState3(
    private val placeholder: TeamMemberHolder3 = TeamMemberHolder3(),
)
