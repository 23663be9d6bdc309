/*
 * Shows the upload-failed dialog title as a plain material Text whose string comes from
 * translating a Defaults key.
 */
package feature.velvifen.composable

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

object UploadFailedTextLambda {
    @Composable
    fun compose() {
        Text(
            text = translate(
                Defaults.velviFenUploadFailed.dialog.title
            )
        )
    }
}
