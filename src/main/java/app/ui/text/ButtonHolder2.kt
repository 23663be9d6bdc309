/*
 * Exposes a nested TitleContainer text group as button.
 */
package app.ui.text

class ButtonHolder2(
  val button: TitleContainer = TitleContainer(),
)
