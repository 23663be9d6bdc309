/*
 * Exposes through content a single lambda, created with the object, that draws the
 * screen-share-exists notice.
 */
package feature.meet.dialog

import androidx.compose.runtime.Composable

internal object ScreenShareAlreadyExistsComposables {

    private val alreadyExistsLambda: @Composable () -> Unit = {
        ScreenShareAlreadyExistsText.Content()
    }

    val content: @Composable () -> Unit
        get() = alreadyExistsLambda
}
