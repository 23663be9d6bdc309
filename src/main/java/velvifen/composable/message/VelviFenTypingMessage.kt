/*
 * Shows a typing indicator: a 22×6dp image loaded from a drawable resource through Coil's
 * rememberAsyncImagePainter, placed in a padded full-width row.
 */
package velvifen.composable.message

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.res.Drawables

import coil.compose.rememberAsyncImagePainter

@Composable
fun VelviFenTypingMessage(modifier: Modifier = Modifier) {
    Row(
        modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp, vertical = 13.dp),
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = rememberAsyncImagePainter(Drawables.typingIndicator),
            contentDescription = null,
            modifier = Modifier.size(width = 22.dp, height = 6.dp),
        )
    }
}
