/*
 * Keeps two private input holders, each default-built unless passed explicitly.
 */
package app.ui.text

class DescriptionNameInput(
  private val descriptionInput: PlaceholderLabel4 = PlaceholderLabel4(),
  private val nameInput: PlaceholderLabel5 = PlaceholderLabel5()
)
