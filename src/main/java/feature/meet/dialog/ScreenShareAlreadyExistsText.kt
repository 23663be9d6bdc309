/*
 * Draws the screen-share-exists notice as plain Text, translating its Defaults key each time it
 * composes.
 */
package feature.meet.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object ScreenShareAlreadyExistsText {

    @Composable
    fun Content() {
        val key = Defaults.meetDialog.screenShareExists.notice
        Text(
            text = key.translate()
        )
    }
}
