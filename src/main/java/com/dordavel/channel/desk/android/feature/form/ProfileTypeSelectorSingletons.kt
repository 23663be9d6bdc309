/*
 * Holds one composable lambda that draws the 24 dp check icon in the theme's iconColor, the same
 * icon the selector sheet shows. Because it is an object property, the lambda is created once and
 * every read returns that same instance.
 */
package com.dordavel.channel.desk.android.feature.form

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.Check
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

object ProfileTypeSelectorSingletons {

    val checkIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = BezierIcons.Check.imageVector,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = BezierTheme.colors.iconColor,
        )
    }
}
