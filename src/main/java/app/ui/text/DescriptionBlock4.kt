/*
 * Wraps one description string group, built from its defaults when omitted.
 */
package app.ui.text

data class DescriptionBlock4(val description: TeamMemberModel2 = TeamMemberModel2())
