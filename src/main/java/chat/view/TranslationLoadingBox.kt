/*
 * Places the translation loading indicator, visible, in a 200dp box.
 */
package chat.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val TranslationLoadingBox: @Composable () -> Unit = {
    Box(modifier = Modifier.size(200.dp)) {
        TranslationLoadingIndicator(true)
    }
}
