/*
 * Holds one NoTeamText header, which is built by default when no argument is given.
 */
package app.ui.text

class HeaderConfig(
    private val header: NoTeamText = NoTeamText()
)
