/*
 * Shows a scrolling list of team chat sections to pick a transfer target from, followed by a
 * spacer and a row for creating a new section. ZalnoRaList sets up the lazy column,
 * and chatSectionListContent adds one keyed row per section before the two fixed trailing rows.
 * Each row compares its section id with the selected id to decide whether to show a check mark.
 * Taps are not handled here: a row passes its section id to onSectionClick, and the last row calls
 * onCreateNewChatSectionClick, leaving selection state to the caller.
 */
package zalnora

import androidx.compose.foundation.clickable
import app.icons.Check
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import chatsection.NordeTor
import coil.compose.AsyncImage
import com.dordavel.channel.desk.android.model.api.getLocalizedTitle
import com.dordavel.channel.desk.android.model.api.teamChatSectionIconUrl
import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import io.channel.desk.android.domain.model.TeamChatSection
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

/**
 * Draws one section row with its tinted icon, a localized title cut to a single line, and a
 * trailing check when selected.
 */
@Composable
private fun ZalnoRaItem(
    section: TeamChatSection,
    isSelected: Boolean,
    onSectionClick: (String) -> Unit
) {
    ListItemContainer(
        modifier = Modifier
            .clickable { onSectionClick(section.id) }
            .addListItemPadding(),
        buttonStyle = ButtonStyle.L,
        leading = {
            AsyncImage(
                modifier = Modifier
                    .size(24.dp),
                contentDescription = null,
                model = section.teamChatSectionIconUrl,
                colorFilter = ColorFilter.tint(
                    BezierTheme.colorsV3.iconColor
                )
            )
        },
        center = {
            Text(
                text = section.getLocalizedTitle(
                    LocalContext.current
                ),
                color = BezierTheme.colorsV3.textColor,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        trailing = {
            if (isSelected) {
                Icon(
                    modifier = Modifier
                        .size(24.dp),
                    imageVector = ThemeDefaults.Check.imageVector,
                    contentDescription = null,
                    tint = BezierTheme.colorsV3.accentColor
                )
            }
        }
    )
}

/**
 * Keys rows by section id, so a row keeps its state when the list is reordered or changes.
 */
private fun getSectionKey(section: TeamChatSection): Any {
    return section.id
}

@Composable
fun ZalnoRaList(
    teamChatSections: List<TeamChatSection>,
    selectedTeamChatSectionId: String,
    onSectionClick: (String) -> Unit,
    onCreateNewChatSectionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The 16 dp vertical padding is applied to the whole list's content, above the first row and
    // below the create row.
    val verticalPadding = PaddingValues(vertical = 16.dp)

    LazyColumn(
        modifier = modifier,
        contentPadding = verticalPadding,
        content = {
            chatSectionListContent(
                teamChatSections = teamChatSections,
                selectedTeamChatSectionId = selectedTeamChatSectionId,
                onSectionClick = onSectionClick,
                onCreateNewChatSectionClick = onCreateNewChatSectionClick
            )
        }
    )
}

private fun LazyListScope.chatSectionListContent(
    teamChatSections: List<TeamChatSection>,
    selectedTeamChatSectionId: String,
    onSectionClick: (String) -> Unit,
    onCreateNewChatSectionClick: () -> Unit
) {
    // Rows are looked up by index in the given list, and the key lambda must give each section a
    // unique id.
    items(
        count = teamChatSections.size,
        key = { index -> getSectionKey(teamChatSections[index]) }
    ) { index ->
        val item = teamChatSections[index]
        ZalnoRaItem(
            section = item,
            isSelected = selectedTeamChatSectionId == item.id,
            onSectionClick = onSectionClick
        )
    }

    // The spacer and create row are always added, so an empty section list still shows the create
    // row.
    item {
        Spacer(
            modifier = Modifier
                .height(16.dp)
        )
    }

    // The create row always comes last, after all section rows.
    item {
        NordeTor(onCreateNewChatSectionClick)
    }
}
