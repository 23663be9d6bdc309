/*
 * Holds fixed composable lambdas: two render the translated link-field label, and a private one
 * shows MobiusEditLinkDialog for an empty link with callbacks that do nothing.
 */
package app.inputui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.chat.input.InputAction
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

public object ComposableSingletons {
  /**
   * Returns at once, so a save from the dialog in lambdaThree discards both strings.
   */
  private fun ignoreStrings(text: String, url: String): Unit { return }

  private fun noop(): Unit { }
  public val lambdaOne: @Composable () -> Unit = {
    Text(translate(Defaults.editLinkDialog.linkField.label))
  }
  public val lambdaTwo: @Composable () -> Unit = {
    Text(translate(Defaults.editLinkDialog.linkField.label))
  }
  /**
   * The selection 0..0 is a single-position range at the start of the empty text, and each
   * remember keeps one callback instance across recompositions.
   */
  private val lambdaThree: @Composable () -> Unit = {
    MobiusEditLinkDialog(
      linkCompound=
      InputAction.EditLink(
        text="",
        url="",
        selection=
        IntRange(
          start=
          0,
          endInclusive=
          0
        )
      ),
      saveLink=
      remember {
        { text: String, url: String ->
          ignoreStrings(
            text=
            text,
            url=
            url
          )
        }
      },
      dismiss=
      remember {
        {
          noop()
        }
      }
    )
  }
  
}
