/*
 * Builds the fixed composable pieces of the profile settings sections: a header with a divider
 * above a description, a caption title, and a label followed by a divider. The header and label
 * lambdas need a LazyItemScope receiver, so they can only run inside a lazy list item, while the
 * caption has no receiver.
 */
package com.dordavel.channel.desk.android.feature.channel_profile_setting

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.SectionLabel
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.compose.text.SingleLineTextScope
import app.compose.text.SingleLineTextScopeInstance
import app.ui.theme.BezierTheme

@Suppress("ktlint:standard:function-naming")
internal object ZenmeZoSectionsLambdas {
    /**
     * The divider is drawn before the text, so this header is separated from the item above it.
     */
    val sectionHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(
            thickness = 1.dp,
            color = BezierTheme.colors.divider
        )
        Box(
            modifier = Modifier.padding(horizontal = 10.dp)
        ) {
            // The Box adds 10 dp of horizontal padding and the text adds 6 dp more on each side,
            // giving a 16 dp inset. The description can wrap to five lines.
            SingleLineTextScope.Text(
                text = Defaults.profileSettingSection.section.description.translate(),
                modifier = Modifier.padding(start = 6.dp, top = 8.dp, end = 6.dp),
                color = BezierTheme.colors.textDescription,
                fontSize = 14.sp,
                overflow = TextOverflow.Visible,
                maxLines = 5,
                scope = SingleLineTextScopeInstance
            )
        }
    }

    /**
     * The title is set at 16 sp, larger than the 14 sp description.
     */
    val sectionCaptionLambda: @Composable () -> Unit = {
        SingleLineTextScope.Text(
            text = Defaults.zenmeZo.profileSection.title.translate(),
            color = BezierTheme.colors.textTitle,
            fontSize = 16.sp,
            scope = SingleLineTextScopeInstance
        )
    }

    /**
     * The 20 dp top padding spaces the label away from the preceding item.
     */
    val sectionTitleDividerLambda: @Composable LazyItemScope.() -> Unit = {
        Column(modifier = Modifier.padding(top = 20.dp)) {
            SectionLabel(
                text = Defaults.profileSettingSection.section.title.translate(),
                modifier = Modifier.padding(horizontal = 10.dp)
            )
            HorizontalDivider(
                thickness = 1.dp,
                color = BezierTheme.colors.divider
            )
        }
    }
}
