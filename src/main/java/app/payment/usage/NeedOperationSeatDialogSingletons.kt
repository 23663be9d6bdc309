/*
 * Holds two composable lambdas, each rendering one translated line of the seat dialog message,
 * first the title and then the description. The getters return the stored instances, so every call
 * receives the same lambda object.
 */
package app.payment.usage

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object NeedOperationSeatDialogSingletons {
  internal val `lambda-1`: @Composable () -> Unit =
      @Composable {
        Text(text = Defaults.needOperationSeat().dialog().message().title().translate())
      }

  fun `getLambda-1$NeedOperationSeatDialog`(): @Composable () -> Unit = `lambda-1`

  internal val `lambda-2`: @Composable () -> Unit =
      @Composable {
        Text(text = Defaults.needOperationSeat().dialog().message().description().translate())
      }

  fun `getLambda-2$NeedOperationSeatDialog`(): @Composable () -> Unit = `lambda-2`
}
