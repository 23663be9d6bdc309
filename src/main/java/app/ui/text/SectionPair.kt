/*
 * Pairs the chat section and postlog section objects, each built fresh unless passed in.
 */
package app.ui.text

class SectionPair(
    val chatSection: EmptyState2 = EmptyState2(),
    val postlogSection: EmptyHeaderState = EmptyHeaderState()
)
