/*
 * Shows UploadFailedDialog with three callbacks, each calling a private function with an empty
 * body, so every callback does nothing when invoked.
 */
package feature.velvifen.composable

import androidx.compose.runtime.Composable

object UploadFailedButtonsLambda {
    private fun emptyAction1() {
        // No-op
    }

    private fun emptyAction2() {
        // No-op
    }

    private fun emptyAction3() {
        // No-op
    }

    @Composable
    fun compose() {
        VelviFenUploadFailedDialog(
            { emptyAction1() },
            { emptyAction2() },
            { emptyAction3() }
        )
    }
}
