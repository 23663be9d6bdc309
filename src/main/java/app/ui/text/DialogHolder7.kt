/*
 * Wraps a SectionTitle3 under dialog, built by its no-argument constructor.
 */
package app.ui.text

data class DialogHolder7(
    val dialog: SectionTitle3 = SectionTitle3(),
)
