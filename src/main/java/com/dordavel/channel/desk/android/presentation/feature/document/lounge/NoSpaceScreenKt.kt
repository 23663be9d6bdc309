/*
 * Shows a screen for the case where no document space exists. A navigation bar with a back action
 * sits on top, and below it a large book icon and a bold, centered message, translated from
 * GuideMessage. The only interaction is the back press, which goes to the caller's callback.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.lounge

import androidx.compose.foundation.layout.Arrangement
import app.icons.Book
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme


import app.ui.text.TranslationKeys as GuideMessage
import app.ui.text.translate

import app.button.GlobalNavigation

@Composable
fun NoSpaceScreen(modifier: Modifier = Modifier, onBackPressed: () -> Unit) {
    // The caller's modifier applies to the outer column, so size and padding are set by the
    // caller.
    Column(
        modifier = modifier,
    ) {
        // The back click goes straight to onBackPressed, and the bar shows no trailing content.
        GlobalNavigation(onBackClick = onBackPressed)
        // This column fills the width but wraps its content's height, so icon and text sit
        // directly below the bar and are centered horizontally.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a null contentDescription the icon is decorative for accessibility services,
            // and the text below carries the meaning.
            Icon(
                modifier = Modifier.size(80.dp),
                imageVector = BezierIcons.Book.imageVector,
                contentDescription = null,
                tint = BezierTheme.colorsV3.iconColor,
            )
            // A fixed 20dp gap separates the 80dp icon from the message.
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = translate(GuideMessage.document.lounge.noSpace.description),
                color = BezierTheme.colorsV3.textColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        }
    }
}
