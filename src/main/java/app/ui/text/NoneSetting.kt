/*
 * Keeps one private holder, built with its no-argument constructor by default.
 */
package app.ui.text

class NoneSetting(
  private val none: TitleHeading2 = TitleHeading2()
)
