/*
 * Renders the user chat profile as a card section: a label, then either a progress indicator or
 * the list of profile rows, depending on the panel state. UserChatProfileContentPanel picks the
 * branch. UserChatProfileContentPanelContent splits the rows into an always-shown head and an
 * animated tail, and adds a toggle button. Each row is drawn by ProfileItem. Clicks flow up
 * through onProfileItemClick, and the expand/collapse flag comes from the caller's state, so the
 * panel itself holds no expansion state.
 */
package app.chat.panel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.KeyValueItem
import app.bezier.component.SectionGroup
import app.bezier.component.SectionGroupType as SectionGroupStyle
import app.bezier.component.Button2 as button
import app.bezier.component.SectionLabel as sectionLabel
import app.component.DefaultProgressContent as defaultProgressContent
import app.extensions.ifTrue
import app.icons.getInfoIcon
import app.tag.tagContainer
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import com.dordavel.channel.desk.android.presentation.feature.user_chat_detail.UserChatSchemaItem as UserChatProfileItem
import com.dordavel.channel.desk.android.presentation.feature.user_chat_detail.UserChatSchemaItem.Tags as ItemListValue
import com.dordavel.channel.desk.android.presentation.feature.user_chat_detail.UserChatSchemaItem.Normal as TextItem
import com.dordavel.channel.desk.android.presentation.feature.user_chat_detail.UserChatSchemaItem.Normal.Value.Text as PlainTextValue
import com.dordavel.channel.desk.android.presentation.feature.user_chat_detail.UserChatSchemaItem.Normal.Value.Key as ResourceTextValue
import app.chat.panel.NaverOrdersState as ExpandableState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Row count shown before expanding. With 9 items, 6 are always shown, the other 3 sit in the
 * animated tail, and the toggle button appears. With 6 or fewer items, the tail is empty and there
 * is no button.
 */
private const val MAX_VISIBLE_ITEMS = 6

/**
 * Draws one profile row through KeyValueItem. The title slot holds either a placeholder, a short
 * single-line value, or nothing. The value slot holds tags for list items, or multi-line text for
 * hidden plain-text items. Callers pass no modifier, so the default Modifier is the one reused for
 * the tags, the padded text and the clickable row.
 */
@Composable
private fun ProfileItem(
    item: UserChatProfileItem,
    onItemClick: (UserChatProfileItem) -> Unit,
    modifier: Modifier = Modifier
) {
    val rowTitle = item.name
    val rowIsClickable = item.isDisplayed
    // Clicking the row calls onItemClick through the clickable modifier, and that modifier is
    // disabled when the item is not clickable.
    KeyValueItem(
        key = rowTitle,
        valueContent = {
            if (item is TextItem) {
                // Resolves the item's value to a display string: resource ids are translated and
                // plain text is used as is. A null value stays null, so it falls into the
                // placeholder branch below.
                val profileTextValue = when (val o = item.value) {
                    is ResourceTextValue -> translate(o.key)
                    is PlainTextValue -> o.value
                    null -> null
                }
                // Both null and blank strings show the translated empty-value placeholder in the
                // gray placeholder color.
                if (profileTextValue.isNullOrBlank()) {
                    Text(
                        translate(Defaults.placeholder.emptyValue.resource),
                        fontSize = 15.sp,
                        color = BezierTheme.getColorsV3().textPlaceholder
                    )
                } else {
                    // Hidden values are shown in the value slot instead
                    if (!item.isDescription) {
                        // Visible values are limited to one ellipsized line at 15sp, so long
                        // values cannot push the row taller.
                        Text(
                            text = profileTextValue,
                            color = BezierTheme.getColorsV3().textNormal,
                            maxLines = 1,
                            fontSize = 15.sp,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }

            } else if (item is ItemListValue && item.tags.isEmpty()) {
                // An item list with no entries shows the same placeholder as an empty text item. A
                // non-empty list leaves the title slot empty and relies on the tags in the value
                // slot.
                Text(
                    translate(Defaults.placeholder.emptyValue.resource),
                    fontSize = 15.sp,
                    color = BezierTheme.getColorsV3().textPlaceholder
                )
            }
        },
        trailingContent = when (item) {
            is ItemListValue -> {
                {
                    // Tags are display only inside the row; a tap goes to the row itself.
                    tagContainer(item.tags, modifier)
                }
            }

            is TextItem -> {
                // Only hidden items whose value is non-empty plain text get value-slot content.
                // Every other text item passes null, so KeyValueItem gets no value content.
                val text = item.value
                // A hidden resource-backed value matches neither branch, because the title slot
                // skips hidden items and this check requires PlainTextValue.
                if (item.isDescription && text is PlainTextValue && text.value.isNotEmpty()) {
                    {
                        Text(
                            text = text.value,
                            color = BezierTheme.getColorsV3().textNormal,
                            fontSize = 17.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                            modifier = modifier.padding(start = 6.dp)
                        )
                    }
                } else null
            }
        },
        modifier = modifier.clickable(
            enabled = rowIsClickable,
            onClick = { onItemClick(item) }
        ),
        onExpandable = {
            if (rowIsClickable) {
                addDefault()
            }
        },
        icon = ImageVector.vectorResource(item.icon.iconId)
    )
}

/**
 * Public entry point. It always draws the section label with the info icon, then delegates the
 * body according to the state.
 */
@Composable
fun UserChatProfileContentPanel(
    state: ExpandableState,
    modifier: Modifier = Modifier,
    onProfileItemClick: (UserChatProfileItem) -> Unit,
    onToggleUserChatProfileExpanded: () -> Unit,
) {
    // The receiver ColumnScope of this content lambda is handed down as `this`, so the child can
    // use AnimatedVisibility and align, which need a column scope.
    SectionGroup(
        type = SectionGroupStyle.Card,
        modifier = modifier,
        content = {
            sectionLabel(
                text = translate(Defaults.profileSection.title.resource),
                icon = rememberVectorPainter(ThemeDefaults.getInfoIcon().imageVector)
            )
            when (state) {
                is ExpandableState.Loaded -> UserChatProfileContentPanelContent(
                    this,
                    state.profiles,
                    state.isUserChatProfileExpanded,
                    onProfileItemClick,
                    onToggleUserChatProfileExpanded
                )

                // While loading, only the progress content appears under the label.
                ExpandableState.Loading -> {
                    defaultProgressContent()
                }

                // This state draws nothing below the section label.
                ExpandableState.Error -> {}
            }
        }
    )
}

/**
 * Lays out the rows inside the caller's column. It takes the scope as a parameter rather than as a
 * receiver, so the scoped calls below go through columnScope explicitly.
 */
@Composable
private fun UserChatProfileContentPanelContent(
    columnScope: ColumnScope,
    items: ImmutableList<UserChatProfileItem>,
    isExpanded: Boolean,
    onItemClick: (UserChatProfileItem) -> Unit,
    onToggle: () -> Unit
) {
    // The split is remembered per items instance, so recomposition does not rebuild the lists
    // unless a new list arrives.
    val visibleItems = remember(items) { items.take(MAX_VISIBLE_ITEMS).toImmutableList() }
    // Keyed on isExpanded as well, so it is recomputed on each toggle.
    val hiddenItems = remember(items, isExpanded) { items.drop(MAX_VISIBLE_ITEMS).toImmutableList() }
    // A strict comparison, so exactly 6 items shows no toggle.
    val hasMoreItems = remember(items) { items.size > MAX_VISIBLE_ITEMS }

    // The first rows are composed directly in the parent column, outside the animation, so they
    // never collapse.
    visibleItems.forEach { item ->
        ProfileItem(item, { onItemClick(item) })
    }

    // The tail grows and shrinks from the top edge, so it appears to unfold below the fixed rows.
    // Fade-in starts at 0.3 alpha rather than fully transparent.
    columnScope.AnimatedVisibility(
        visible = isExpanded,
        enter = expandVertically(expandFrom = Alignment.Top) + fadeIn(initialAlpha = 0.3f),
        exit = shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            // When collapsed, these rows leave composition once the exit animation finishes.
            hiddenItems.forEach { item ->
                ProfileItem(item, { onItemClick(item) })
            }
        }
    }
    // The toggle is drawn only when there are more than MAX_VISIBLE_ITEMS rows. With no tail, it
    // would have nothing to reveal.
    if (hasMoreItems) {
        // The label comes from the expanded flag, so it switches between the expanded and
        // collapsed texts with each toggle.
        val label = isExpanded.ifTrue(
            translate(Defaults.profileToggle.label.expanded),
            translate(Defaults.profileToggle.label.collapsed)
        )
        // The button only reports the click through onToggle. The caller must flip
        // isProfileExpanded in its state for the list and the label to change.
        button(
            modifier = with(columnScope) {
                Modifier
                    .padding(vertical = 4.dp)
                    .align(Alignment.CenterHorizontally)
            },
            type = ButtonType2.Secondary,
            color = ButtonColor2.MonochromeLight,
            text = label,
            onClick = onToggle,
            size = ButtonSize.S,
        )
    }
}
