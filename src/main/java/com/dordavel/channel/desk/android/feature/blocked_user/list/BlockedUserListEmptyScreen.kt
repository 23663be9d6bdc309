/*
 * Draws the blocked-user list's empty state as one centred group: a 120dp image, a 20dp gap, then
 * the translated empty message in the theme's empty-state colour.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.Drawables
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

@Composable
fun BlockedUserListEmptyScreen() {
    // The column fills the parent's height and wraps its width, so Center arrangement puts the
    // whole group in the vertical middle.
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The null contentDescription marks the image as decorative, so accessibility services
        // skip it.
        Image(
            painter = painterResource(Drawables.emptyStateImage),
            contentDescription = null,
            modifier = Modifier.size(120.dp)
        )

        Spacer(Modifier.height(20.dp))

        Text(
            text = translate(Defaults.blockedUserList.emptyMessage),
            color = BezierTheme.colorsV3.emptyStateText,
            fontSize = 16.sp
        )
    }
}
