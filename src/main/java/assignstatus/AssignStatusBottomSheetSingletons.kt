/*
 * Holds one shared composable lambda that a lazy list can use as an item to add a fixed 20 dp
 * vertical gap.
 */
package assignstatus

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object AssignStatusBottomSheetSingletons {
    val contentLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(20.dp))
    }
}
