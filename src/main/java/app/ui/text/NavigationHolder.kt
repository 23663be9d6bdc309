/*
 * Keeps one private navigation holder, default-built when no argument is given.
 */
package app.ui.text

class NavigationHolder(
  private val navigation: TitleOnlyText = TitleOnlyText()
)
