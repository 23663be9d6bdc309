/*
 * Shows the placeholder for an empty device-contact list. A column fills the width on the surface
 * background colour and centres its children both ways. It stacks an image, a fixed gap and a
 * translated empty message.
 */
package app.devicecontact

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.Image
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.Drawables
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

@Composable
internal fun DeviceContactEmpty() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(BezierTheme.colorsV3.surfaceBackground),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(Drawables.emptyImage),
            contentDescription = null,
            modifier = Modifier.height(120.dp),
        )
        // The fixed 20 dp gap separates the 120 dp image from the message.
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = translate(Defaults.instance.defaultRb2.contactGroup().emptyMessage()),
            color = BezierTheme.colorsV3.emptyTextColor,
            fontSize = 16.sp,
        )
    }
}
