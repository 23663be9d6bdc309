/*
 * Draws a one-row toolbar with a single small tertiary button whose label is the translated name
 * of the given image quality. Tapping the button calls the supplied callback. The composable keeps
 * no state of its own.
 */
package app.mediapicker

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bezier.component.Button2
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.resources.ResourceIdsB
import app.ui.text.translate
import com.dordavel.channel.desk.android.model.etc.ImageQuality
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize

@Composable
fun imageQualityToolbar(imageQuality: ImageQuality, onClickPhotoQuality: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(
            6f.dp,
            6f.dp,
            6f.dp,
            12f.dp
        ),
        Arrangement.SpaceAround,
        Alignment.Top
    ) {
        // The label is translated again from imageQuality.translationKey on each recomposition, so
        // passing a new quality updates the text with no extra state.
        Button2(
            ButtonSize.S,
            ButtonType2.Tertiary,
            ButtonColor2.MonochromeLight,
            leadingIcon = painterResource(ResourceIdsB.idBlockF1),
            onClick = onClickPhotoQuality,
            text = imageQuality.translationKey.translate()
        )

    }
}
