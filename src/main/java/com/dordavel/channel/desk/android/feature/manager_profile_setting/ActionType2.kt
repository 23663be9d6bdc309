/*
 * Supplies pieces of a profile info section: a header with the info title label over a divider, a
 * 16sp primary-colored action label, and a divider followed by the info description. The header
 * and divider pieces take LazyItemScope as receiver, so they run as item content of a lazy list;
 * the action label needs no receiver.
 */
package com.dordavel.channel.desk.android.feature.manager_profile_setting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.SectionLabel as sectionLabel
import app.compose.text.SingleLineTextScopeInstance
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

internal object ActionType2 {
    /**
     * The 20dp top padding sits on the column, which spaces the header from the item above; only
     * the label is inset 10dp, so the divider runs the full width.
     */
    val sectionHeader: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(top = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            sectionLabel(
                text = Defaults.profileSection.info.title.translate(),
                modifier = Modifier.padding(horizontal = 10.dp),
            )

            HorizontalDivider(
                thickness = 1.dp,
                color = BezierTheme.colors.divider
            )
        }
    }

    val sectionText: @Composable () -> Unit = {
        SingleLineTextScopeInstance.Text(
            Defaults.common.action.label.translate(),
            color = BezierTheme.colors.textPrimary,
            fontSize = 16.sp
        )
    }

    /**
     * The divider and the Box are emitted one after another with no wrapping column, so how they
     * are laid out relative to each other depends on the layout that hosts the item.
     */
    val sectionDivider: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(
            thickness = 1.dp,
            color = BezierTheme.colors.divider
        )

        Box(modifier = Modifier.padding(horizontal = 10.dp), contentAlignment = Alignment.TopStart) {
            // The horizontal inset adds up to 16dp on each side: 10dp from the Box plus 6dp of
            // start or end padding. Text beyond five lines is cut with an ellipsis.
            SingleLineTextScopeInstance.Text(
                Defaults.profileSection.info.description.translate(),
                modifier = Modifier.padding(start = 6.dp, top = 8.dp, end = 6.dp),
                color = BezierTheme.colors.textSecondary,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 5
            )
        }
    }
}
