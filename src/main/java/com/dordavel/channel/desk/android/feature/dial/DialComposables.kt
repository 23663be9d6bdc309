/*
 * Holds reusable composable slots for the dial screen: empty lambdas for the leading, trailing and
 * footer positions, and a caller card. The card is a full-width, horizontally centered column. It
 * shows a fixed number in large bold text above a medium secondary button, with spacers of 18, 12
 * and 12 dp around them.
 */
package com.dordavel.channel.desk.android.feature.dial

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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.Button2 as Button
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.resources.IconIds
import app.ui.theme.BezierTheme

internal object DialComposables {

    /**
     * A no-op slot for a caller that needs a composable but wants nothing drawn in that position.
     */
    internal val emptyLeading: @Composable () -> Unit = {}

    internal val emptyTrailing: @Composable () -> Unit = {}

    // 전화 걸기 layout
    internal val callerCard: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(18.dp))
            Text(
                text = "010-0000-0000",
                color = BezierTheme.colors.textPrimary,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(12.dp))
            // A medium secondary button in the monochrome-dark color, with a fixed label and the
            // shared button icon.
            Button(
                size = ButtonSize.M,
                type = ButtonType2.Secondary,
                color = ButtonColor2.MonochromeDark,
                onClick = {},
                text = "누군가",
                icon = painterResource(IconIds.buttonIcon)
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
    }

    /**
     * Another empty slot, used for the footer position.
     */
    internal val emptyFooter: @Composable () -> Unit = {}
}
