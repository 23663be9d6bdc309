/*
 * Holds reusable composable lambdas as values on a singleton object, so the same instances can be
 * handed straight to LazyColumn item calls and to SectionGroup content. Lambdas with a
 * LazyItemScope receiver fit item(content = ...), while sectionGroupItem uses a ColumnScope
 * receiver to match SectionGroup. The private lazyColumn strings them into one fixed list: a
 * header card, three middle cards, a footer card, a 32dp gap, then a card-style SectionGroup of
 * five rows.
 */
package app.teamchat.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.component.VerticalSpacer
import app.icons.Plus
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.bezier.component.SectionGroup
import app.bezier.component.SectionGroupType as SectionGroupStyle
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import androidx.compose.ui.Alignment

object TeamChatDetailSectionSingletons {
    /**
     * The LazyItemScope receiver lets this spacer be passed directly as an item's content without
     * wrapping it.
     */
    val topSpacerItem: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(height = 12.dp)
    }

    /**
     * Background is applied before padding, so the circle fills the full 36dp while the glyph is
     * inset 6dp on each side, leaving 24dp; putting padding first would shrink the circle instead.
     */
    val iconItem: @Composable () -> Unit = {
        Icon(
            imageVector = PlusIcon.getPlus(ThemeDefaults).build(),
            contentDescription = null,
            modifier = Modifier
                .size(36.dp)
                .background(
                    color = BezierTheme.colorsV3.iconBackground,
                    shape = CircleShape,
                )
                .padding(all = 6.dp),
            tint = BezierTheme.colorsV3.primary,
        )
    }

    /**
     * The label is resolved through translate on every composition of this lambda.
     */
    val labelTextItem: @Composable () -> Unit = {
        Text(
            text = Defaults.instance.defaultP72.key.translate(),
            color = BezierTheme.colorsV3.textPrimary,
            fontSize = 16.sp,
        )
    }

    /**
     * isFirst = true marks the top of a grouped card run; the footer passes isLast and the middle
     * rows pass neither, so header, three rows and footer draw as one continuous surface.
     */
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        shadowPreview(
            text = "Header",
            modifier = Modifier
                .managerSectionCardSurface(
                    isFirst = true,
                    color = BezierTheme.colorsV3.surface,
                ),
        )
    }

    /**
     * The third positional argument is passed on to shadowPreview as it stands.
     */
    val footerItem: @Composable LazyItemScope.() -> Unit = {
        shadowPreview(
            text = "Footer",
            modifier = Modifier
                .managerSectionCardSurface(
                    isLast = true,
                    color = BezierTheme.colorsV3.surface,
                ),
            Alignment.Center,
        )
    }

    val spacerSmall: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(height = 32.dp)
    }

    /**
     * index + 1 gives labels running from "SectionGroup 1" to "SectionGroup 5".
     */
    val sectionGroupItem: @Composable ColumnScope.() -> Unit = {
        repeat(5) { index ->
            shadowPreview(text = "SectionGroup ${index + 1}")
        }
    }

    val cardItem: @Composable LazyItemScope.() -> Unit = {
        SectionGroup(
            modifier = Modifier.fillMaxWidth(),
            type = SectionGroupStyle.Card,
            content = sectionGroupItem,
        )
    }

    /**
     * Background comes before padding here too, so the background colour also covers the 12dp and
     * 16dp padding around the list inside the fixed 360 by 760dp box.
     */
    private val lazyColumn: @Composable () -> Unit = {
        LazyColumn(
            modifier = Modifier
                .width(width = 360.dp)
                .height(height = 760.dp)
                .background(color = BezierTheme.colorsV3.background)
                .padding(
                    horizontal = 12.dp,
                    vertical = 16.dp,
                ),
            content = {
                item(content = headerItem)
                items(
                    items = listOf("Item 1", "Item 2", "Item 3"),
                    key = null,
                    contentType = { null },
                ) { item ->
                    shadowPreview(
                        text = item,
                        modifier = Modifier
                            .managerSectionCardSurface(
                                color = BezierTheme.colorsV3.surface,
                            ),
                    )
                }
                item(content = footerItem)
                item(content = spacerSmall)
                item(content = cardItem)
            },
        )
    }

    /**
     * openPicker is an empty lambda, so triggering the picker from this section does nothing.
     */
    private val emptyClickItem: @Composable LazyItemScope.() -> Unit = {
        filesSection(
            openPicker = {},
        )
    }

    private val spacerItem: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(height = 12.dp)
    }
}
