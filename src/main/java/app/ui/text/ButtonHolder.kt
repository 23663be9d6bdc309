/*
 * Keeps a private button hint group, created new per instance by default.
 */
package app.ui.text

class ButtonHolder(
    private val button: TeamMemberHint3 = TeamMemberHint3()
)
