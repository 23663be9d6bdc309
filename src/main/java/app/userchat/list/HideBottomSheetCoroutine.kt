/*
 * Wraps the sheet's suspending hide() so callers can launch it in a scope; it suspends while the
 * sheet animates closed.
 */
package app.userchat.list

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal class HideBottomSheetCoroutine(val sheetState: ModalBottomSheetState) {
    suspend fun run() {
        sheetState.hide()
    }
}
