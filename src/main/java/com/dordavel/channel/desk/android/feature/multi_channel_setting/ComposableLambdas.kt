/*
 * Holds two composable lambdas as fixed values so callers always pass the same instances. One
 * writes the translated multi-channel setting title into a single-line text scope; the other draws
 * a chevron icon at a given size.
 */
package com.dordavel.channel.desk.android.feature.multi_channel_setting

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.theme.BezierTheme
import app.ui.theme.Icons
import app.icons.ChevronSmallRight
import app.compose.text.SingleLineTextScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

object ComposableLambdas {
    /**
     * Hands its receiver scope to TopBarLambda.render.
     */
    val topBarLambda: @Composable SingleLineTextScope.() -> Unit = { TopBarLambda.render(this) }

    /**
     * The Dp argument sets both the icon's width and height.
     */
    val dividerLambda: @Composable (Dp) -> Unit = { size -> DividerLambda.render(size) }

    private object TopBarLambda {
        @Composable
        fun render(scope: SingleLineTextScope) = with(scope) {
            text(translate(Defaults.multiChannelSettingTitle.key))
        }
    }

    private object DividerLambda {
        @Composable
        fun render(size: Dp) {
            Icon(
                imageVector = Icons.ChevronSmallRight.imageVector,
                contentDescription = null,
                modifier = Modifier.size(size),
                tint = BezierTheme.colors.iconTint
            )
        }
    }
}
