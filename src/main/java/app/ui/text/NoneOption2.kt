/*
 * Holds one private HeadingText under none, built by its no-argument constructor.
 */
package app.ui.text

data class NoneOption2(
    private val none: HeadingText = HeadingText(),
)
