/*
 * Holds the push diagnostics screen's reusable composable pieces as stored lambdas, each drawing
 * one translated string or icon with fixed theme styling.
 */
package com.dordavel.channel.desk.android.feature.push_diagnostics

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.SectionLabel as SectionLabel3
import app.compose.text.SingleLineTextScope
import app.icons.ChevronSmallRight
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

// Shared composable lambdas used by the push diagnostics screen.
object EvraDexScreenLambdas {
    /**
     * The ColumnScope receiver is unused but limits callers to a column; it draws the item
     * description in secondary color at 12sp.
     */
    val listItemContainerLambda: @Composable ColumnScope.() -> Unit = {

        Text(
            text = translate(Defaults.defaultVv2.section().item().description()),
            color = BezierTheme.colorsV3.textSecondary,
            fontSize = 12.sp,
        )
    }

    /**
     * Needs a SingleLineTextScope receiver and passes only the translated navigation title, with
     * no color or size given.
     */
    val globalNavigationLambda: @Composable SingleLineTextScope.() -> Unit = {

        Text(
            text = translate(Defaults.defaultVv2.navigationTitle()),
        )
    }

    /**
     * Pads the section header label by 10dp on both left and right.
     */
    val paddedLabelLambda: @Composable () -> Unit = {

        SectionLabel3(
            text = translate(Defaults.defaultVv2.section().header()),
            modifier = Modifier.padding(horizontal = 10.dp),
        )
    }

    /**
     * Kept to one line, so a title wider than the row ends in an ellipsis.
     */
    val textLambda: @Composable () -> Unit = {

        Text(
            text = translate(Defaults.defaultVv2.section().item().title()),
            color = BezierTheme.colorsV3.textPrimary,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    /**
     * The null content description marks the chevron as decorative; it is drawn 24dp square.
     */
    val iconLambda: @Composable () -> Unit = {

        Icon(
            ThemeDefaults.ChevronSmallRight.imageVector,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = BezierTheme.colorsV3.iconSecondary,
        )
    }
}
