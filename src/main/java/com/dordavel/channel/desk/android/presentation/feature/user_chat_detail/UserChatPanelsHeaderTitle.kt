/*
 * The user chat detail header's title: the chat (or user) name on one line, with the user's
 * online state beside it when it is known; a blocked user's name is drawn dimmed.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.medium.MediumIdentity
import app.ui.theme.BezierTheme
import io.channel.bezier.component.Status
import io.channel.bezier.component.statusFor

@Composable
internal fun UserChatPanelsHeaderTitle(
    title: String,
    medium: MediumIdentity?,
    isOnline: Boolean?,
    isBlocked: Boolean?,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            color = if (isBlocked == true) BezierTheme.colors.textSecondary else BezierTheme.colors.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f, fill = false),
        )
        // The online status mark; nothing when offline or unknown.
        statusFor(isOnline, doNotDisturb = false)?.let { Status(it) }
    }
}
