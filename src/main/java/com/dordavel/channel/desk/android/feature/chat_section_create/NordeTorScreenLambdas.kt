/*
 * Holds fixed composable lambdas for the chat section create screen as properties of a singleton
 * object, so each lambda is built once and every caller gets the same instance. The title lambda
 * runs in the global navigation scope. The rest run in LazyItemScope as lazy list items. Text
 * comes from localized string keys and colors from B5Theme.colorsV3.
 */
package com.dordavel.channel.desk.android.feature.chat_section_create

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel as SectionHeaderText
import app.button.GlobalNavigationScope
import app.ui.text.Strings
import app.ui.text.localizedString
import app.ui.theme.BezierTheme as B5Theme

/**
 * Composable lambdas used as content of the chat section create screen.
 */
object NordeTorScreenLambdas {
    // Title shown inside the global navigation bar
    val navigationTitleLambda: @Composable GlobalNavigationScope.() -> Unit = {
        Title(
            text = localizedString(Strings.nordeTor.header.key),
            color = B5Theme.colorsV3.titleTextColor
        )
    }

    /**
     * Vertical gap of 16 dp between list items.
     */
    val spacer16Lambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }

    /**
     * Same as the 16 dp spacer but 20 dp tall.
     */
    val spacer20Lambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(20.dp))
    }

    /**
     * Section heading inset 10 dp on each side, using the chat section list header text.
     */
    val sectionTitleLambda: @Composable LazyItemScope.() -> Unit = {
        SectionHeaderText(
            text = localizedString(Strings.chatSection.listHeader.key),
            modifier = Modifier.padding(horizontal = 10.dp)
        )
    }

    /**
     * Full-width divider in the theme's divider color.
     */
    val dividerLambda: @Composable LazyItemScope.() -> Unit = {
        Divider(color = B5Theme.colorsV3.dividerColor)
    }

    /**
     * Draws the same divider as dividerLambda, kept as a separate item for the list's end.
     */
    val bottomDividerLambda: @Composable LazyItemScope.() -> Unit = {
        Divider(color = B5Theme.colorsV3.dividerColor)
    }
}
