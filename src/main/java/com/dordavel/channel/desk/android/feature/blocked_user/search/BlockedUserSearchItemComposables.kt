/*
 * Holds a reusable composable lambda for search rows, kept as a val in an object so every row
 * shares one instance.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.search

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.unit.Dimens
import app.icons.getSearch
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize

/**
 * With a null contentDescription, accessibility services skip the icon; it is 24 dp and uses the
 * theme's icon tint.
 */
internal object BlockedUserSearchItemComposables {
    // Search icon shown at the start of a search item
    val itemContent: @Composable () -> Unit = {
        Icon(
            imageVector = BezierIcons.getSearch().imageVector,
            modifier = Modifier.size(Dimens.dp(24)),
            tint = BezierTheme.colors.iconTint,
            contentDescription = null,
        )
    }
}
