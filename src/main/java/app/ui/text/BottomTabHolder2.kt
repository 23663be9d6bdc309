/*
 * Exposes a nested TitleBox2 text group as bottomTab.
 */
package app.ui.text

class BottomTabHolder2(
  val bottomTab: TitleBox2 = TitleBox2(),
)
