/*
 * Wraps a TeamMemberItem2 named button, built fresh when omitted.
 */
package app.ui.text

class ButtonHolder3(
    val button: TeamMemberItem2 = TeamMemberItem2(),
)
