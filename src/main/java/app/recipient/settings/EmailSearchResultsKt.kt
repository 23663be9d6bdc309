/*
 * Renders the email search area of recipient settings as one column: an optional no-results
 * message, one tappable row per result, then an add-email row that echoes the typed text.
 * EmailSearchResults is the only public entry. It holds no state and reports taps through its two
 * callbacks, passing either the chosen result or the raw input string.
 */
package app.recipient.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.bezier.component.addListItemPadding
import app.icons.PersonAdd
import app.tag.IconActionListItem
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

/**
 * Accent text and icon tints set the add action apart from the plain result rows, which use the
 * list item defaults.
 */
@Composable
private fun AddEmailCell(input: String, onClick: () -> Unit) {
    IconActionListItem(
        title = input,
        modifier = Modifier
            .clickable(onClick = onClick)
            .addListItemPadding(),
        titleColor = BezierTheme.colors.textAccent,
        icon = rememberVectorPainter(BezierIcons.PersonAdd.imageVector),
        iconTint = BezierTheme.colors.iconAccent,
        showDivider = false
    )
}

@Composable
fun EmailSearchResults(
    results: List<EmailSearchResultItem>,
    inputEmail: String,
    showNoResults: Boolean,
    onResultClick: (EmailSearchResultItem) -> Unit,
    onAddEmailClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The message needs both the caller's flag and an empty list, so showNoResults set with
        // results present shows only the results. The add-email row below can still appear
        // alongside the message.
        if (showNoResults && results.isEmpty()) {
            NoResultsCell()
        }

        // Each row's lambda captures its own result, so a tap reports that item to onResultClick.
        results.forEach { result ->
            SearchResultUserItem(
                result = result,
                onClick = { onResultClick.invoke(result) }
            )
        }

        // Blank means empty or whitespace-only, so an input of "  " shows no add row. Any other
        // text shows it, with no format check here, and is passed unchanged to onAddEmailClick.
        if (!inputEmail.isBlank()) {
            AddEmailCell(
                input = inputEmail,
                onClick = { onAddEmailClick.invoke(inputEmail) }
            )
        }
    }
}

@Composable
private fun NoResultsCell() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = Defaults.noResult().message().translate(),
            color = BezierTheme.colors.textSecondary,
            fontSize = 16.sp,
            letterSpacing = (-0.1).em,
            lineHeight = 24.sp
        )
    }
}

/**
 * Only the email is shown, and no icon or tint is given, so the list item's defaults apply.
 */
@Composable
private fun SearchResultUserItem(
    result: EmailSearchResultItem,
    onClick: () -> Unit
) {
    IconActionListItem(
        title = result.email,
        modifier = Modifier
            .clickable(onClick = onClick)
            .addListItemPadding(),
        showDivider = false
    )
}
