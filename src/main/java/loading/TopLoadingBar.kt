/*
 * A thin progress bar across the top of a screen's content, shown only while isLoading is true, so
 * a load can be seen over a list that is already on screen.
 */
package loading

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun TopLoadingBar(isLoading: Boolean) {
    if (isLoading) {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }
}
