/*
 * Wraps the sheet's suspending show() so callers can launch it in a scope; it suspends while the
 * sheet animates open.
 */
package app.userchat.list

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal class ShowSortSheetCoroutine(val sheetState: ModalBottomSheetState) {
    suspend fun run() {
        sheetState.show()
    }
}
