/*
 * Shows the call tab header above an empty-history placeholder that fills the remaining space, for
 * the EmptyHistory state.
 */
package app.usercall2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.callhistory.component.CallTabScreenHeader
import app.usercall.HistoryState

@Composable
fun UserCallEmptyHistoryContent(
    state: HistoryState.EmptyHistory,
    headerAlpha: Float,
    showHeader: Boolean,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxSize()) {
        CallTabScreenHeader(
            state.channelId,
            state.managerId,
            showHeader,
            headerAlpha
        )

        // A fresh Modifier is used, so the caller's modifier applies only to the outer column.
        EmptyUserCallHistory(Modifier.fillMaxSize())
    }
}
