/*
 * Exposes one description holder, a TeamMemberHolder7 built with its defaults.
 */
package app.ui.text

class DescriptionState7(
    val description: TeamMemberHolder7 = TeamMemberHolder7()
)
