/*
 * Shows a section heading for the selection list by wrapping SectionLabel3 so that it spans the
 * full width with 10dp horizontal padding.
 */
package app.meet.selection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.bezier.component.SectionLabel as SectionLabel3

/**
 * A widget for user selection section representatives.
 */
@Composable
internal fun MeetSelectionSectionLabel(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first and width and padding are chained after it, so any
    // modifiers the caller passes are applied before them.
    SectionLabel3(
        text = text,
        modifier = modifier.fillMaxWidth().padding(horizontal = 10.dp)
    )
}
