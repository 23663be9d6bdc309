/*
 * Wraps one section group that defaults to a fresh HeaderHolder.
 */
package app.ui.text

data class SectionHolder(
    val section: HeaderHolder = HeaderHolder(),
)
