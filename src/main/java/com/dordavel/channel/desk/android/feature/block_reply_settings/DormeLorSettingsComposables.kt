/*
 * Holds composable lambdas stored as vals, so each is built once and reused wherever it is passed
 * as slot content. Three of them draw one translated label in the theme's primary text color at
 * 16sp, and two run against a receiver scope to fill a navigation title and a section description.
 */
package com.dordavel.channel.desk.android.feature.block_reply_settings

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.button.GlobalNavigationScope
import app.bezier.component.Marker as SectionGroupScope
import app.bezier.component.description
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import androidx.compose.ui.unit.sp

// Composable lambdas shared by the block reply settings screen.
object DormeLorSettingsComposables {
    val replyTextLambda =
        @Composable {
            Text(
                text = Defaults.dormeLorSettings.replyOption.translate(),
                color = BezierTheme.colors.textPrimary,
                fontSize = 16.sp,
            )
        }
    val replyTimeTextLambda =
        @Composable {
            Text(
                text = Defaults.dormeLorSettings.replyTimeOption.translate(),
                color = BezierTheme.colors.textPrimary,
                fontSize = 16.sp,
            )
        }
    val detailTextLambda =
        @Composable {
            Text(
                text = Defaults.settings.detail.translate(),
                color = BezierTheme.colors.textPrimary,
                fontSize = 16.sp,
            )
        }
    /**
     * The receiver type lets text resolve against GlobalNavigationScope, so this lambda can run
     * only where that scope is supplied.
     */
    val globalNavigationLambda: @Composable GlobalNavigationScope.() -> Unit =
        {
            Title(
                Defaults.settings.title.translate(),
            )
        }
    /**
     * The imported description extension needs SectionGroupScope as its receiver, so this lambda
     * works only inside a section group.
     */
    val sectionGroupLambda: @Composable SectionGroupScope.() -> Unit =
        {
            description(
                Defaults.dormeLorSettings.replyOption.description.translate(),
            )
        }
}
