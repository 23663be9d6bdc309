/*
 * Holds fixed composable lambdas for the search screen's list: a search icon, vertical spacers and
 * a translated global navigation section label. Because they are properties of a singleton object,
 * every list that uses them gets the same lambda instance each time.
 */
package com.dordavel.channel.desk.android.feature.operator_setting_search

import androidx.compose.foundation.layout.padding
import app.icons.getSearch
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel as SectionLabel3
import app.component.VerticalSpacer
import i18n.LocalizedStrings
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

/**
 * Composable lambdas used by the operator setting search screen.
 */
object GaltaNexComposables {
    /**
     * The icon is decorative, so it has no content description; it is 24 dp and takes the theme's
     * icon tint.
     */
    val descriptionBodyLambda: @Composable () -> Unit = {
        Icon(
            ThemeDefaults.getSearch().imageVector,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = BezierTheme.colorsV3.iconTint,
        )
    }

    val descriptionTitleLambda: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(7.dp)
    }

    /**
     * Leaves a 16 dp gap above the label, which is inset 10 dp on both sides.
     */
    val globalNavigationLambda: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(16.dp)
        SectionLabel3(
            text = translate(LocalizedStrings.searchGlobalNavigationV2.key),
            modifier = Modifier.padding(horizontal = 10.dp),
        )
    }

    val secondSpacerItemComposable: @Composable LazyItemScope.() -> Unit = { VerticalSpacer(7.dp) }
}
