/*
 * Holds composable lambdas, each built once with the object, that delegate to the upload-failed
 * dialog text and button objects.
 */
package feature.velvifen.composable

import androidx.compose.runtime.Composable

object VelviFenUploadFailedSingletons {
    private val dialogTextLambda = @Composable {
        UploadFailedTextLambda.compose()
    }

    private val dialogButtonsLambda = @Composable {
        UploadFailedButtonsLambda.compose()
    }

    fun getDialogTextLambda(): @Composable () -> Unit = dialogTextLambda
}
