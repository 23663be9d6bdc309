/*
 * Pairs a private PlaceholderHolder for the call with a public TeamMemberName2 placeholder.
 */
package app.ui.text

class CallPlaceholder(
    private val call: PlaceholderHolder = PlaceholderHolder(),
    val placeholder: TeamMemberName2 = TeamMemberName2()
)
