/*
 * Nests seven text groups, one per part such as badge, toast or user, and each has a default, so
 * ComponentStrings() needs no arguments.
 */
package app.ui.text

data class ComponentStrings(
    private val badge: ComingSoonHolder = ComingSoonHolder(),
    val bottomSheet: RemoveAllHistory = RemoveAllHistory(),
    val empty: ActionTextSet = ActionTextSet(),
    val state: CallLabels = CallLabels(),
    val team: EmptyTutorialState = EmptyTutorialState(),
    val toast: UnableText = UnableText(),
    val user: EmptyState = EmptyState(),
)
