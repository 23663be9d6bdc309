/*
 * Builds the bottom-sheet dialog offered when the operator is not active: a header, a row to skip
 * the status update, and grouped status choices. bindDoNotDisturbComposeSheet picks the title and
 * description by MeetEntryType and hands everything to _DoNotDisturbSheet, which lays out the
 * header and a lazy list of presets. Each preset renders its types as rows that report the clicked
 * type through a callback. No state is kept here, so selection and dismissal are handled entirely
 * by the caller's callbacks.
 */
package app.operatorstatus

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.bezier.component.SectionLabel as sectionLabel
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog
import app.component.VerticalSpacer
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.model.OperatorStatusType
import io.channel.desk.android.domain.model.OperatorStatusTypePreset
import androidx.compose.material.Divider
import androidx.compose.ui.text.font.FontWeight

@Composable
@Suppress("FunctionName")
fun OperatorStatusTypeItem(
    title: String,
    modifier: Modifier = Modifier,
) {
    // Only a title slot is filled, so the row shows the given text and nothing else; any click
    // handling or padding comes from the caller's modifier.
    ListItemContainer(
        modifier = modifier,
        center = {
            Text(
                text = title,
                color = BezierTheme.colors.textPrimary,
                fontSize = 16.sp,
            )
        }
    )
}

@Composable
@Suppress("FunctionName")
private fun OperatorStatusTypePresetsItem(
    preset: OperatorStatusTypePreset,
    onOperatorStatusTypeClicked: (OperatorStatusType.Type) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        // The section label uses the preset's state name, and the rows below keep the order of
        // preset.types.
        sectionLabel(preset.state.getName())
        preset.types.forEach { operatorStatusType ->
            OperatorStatusTypeItem(
                title = operatorStatusType.getName(),
                modifier = Modifier.clickable {
                    // The exact type object is handed back unchanged; nothing in this file
                    // dismisses the sheet after a pick.
                    onOperatorStatusTypeClicked(operatorStatusType)
                }
            )
        }
    }
}

@Composable
@Suppress("FunctionName")
private fun _DoNotDisturbSheet(
    title: String,
    description: String,
    operatorStatusTypePresets: List<OperatorStatusTypePreset>,
    onDismissRequest: () -> Unit,
    onOperatorStatusTypeClicked: (OperatorStatusType.Type) -> Unit,
    onUpdateSkipClicked: () -> Unit
) {
    // Dismissal is passed straight through, so closing the sheet by gesture or outside tap reaches
    // the caller's onDismissRequest.
    BaseBottomSheetDialog(
        onDismissRequest = onDismissRequest,
        bsBehavior = BottomSheetBehaviorProperties(BottomSheetBehaviorProperties.State.Expanded, skipPartiallyExpanded = true)
    ) {
        Column {
            Text(
                modifier = Modifier.padding(horizontal = 24.dp),
                text = title,
                fontWeight = FontWeight.Bold,
                color = BezierTheme.colors.textPrimary,
                fontSize = 18.sp
            )
            VerticalSpacer(height = 12.dp)
            Text(
                modifier = Modifier.padding(horizontal = 24.dp),
                text = description,
                color = BezierTheme.colors.textSecondary,
                fontSize = 15.sp
            )

            Divider(modifier = Modifier.padding(vertical = 16.dp), color = BezierTheme.colors.divider)
            // spacedBy puts an 8dp gap between every list entry, including between the skip row
            // and the first preset section.
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The skip row is always first. With an empty preset list it is the only row
                // shown.
                item {
                    OperatorStatusTypeItem(
                        title = Defaults.operatorStatus().skipUpdate().title().translate(),
                        modifier = Modifier.padding(horizontal = 16.dp).clickable { onUpdateSkipClicked() }
                    )
                }

                // One entry per preset, in list order. No key is given, so entries are tracked by
                // position when the list changes.
                items(operatorStatusTypePresets) { preset ->
                    OperatorStatusTypePresetsItem(
                        preset = preset,
                        onOperatorStatusTypeClicked = onOperatorStatusTypeClicked,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }
            }

            VerticalSpacer(height = 12.dp)
        }
    }
}

@Composable
@Suppress("FunctionName")
fun bindDoNotDisturbComposeSheet(
    type: MeetEntryType,
    operatorStatusTypePresets: List<OperatorStatusTypePreset>,
    onDismissRequest: () -> Unit,
    onOperatorStatusTypeClicked: (OperatorStatusType.Type) -> Unit,
    onUpdateSkipClicked: () -> Unit
) {
    _DoNotDisturbSheet(
        title = when (type) {
            MeetEntryType.DoNotDisturb -> Defaults.nonActiveStatusSheet().doNotDisturb().title().translate()
            MeetEntryType.JoinOrCreateMeet -> Defaults.nonActiveStatusSheet().joinOrCreateMeet().title().translate()
            MeetEntryType.AlreadyOnMeeting -> Defaults.nonActiveStatusSheet().alreadyOnMeeting().title().translate()
        },
        description = when (type) {
            MeetEntryType.DoNotDisturb -> Defaults.nonActiveStatusSheet().doNotDisturb().description().translate()
            MeetEntryType.JoinOrCreateMeet -> Defaults.nonActiveStatusSheet().joinOrCreateMeet().description().translate()
            MeetEntryType.AlreadyOnMeeting -> Defaults.nonActiveStatusSheet().alreadyOnMeeting().description().translate()
        },
        operatorStatusTypePresets = operatorStatusTypePresets,
        onDismissRequest = onDismissRequest,
        onOperatorStatusTypeClicked = onOperatorStatusTypeClicked,
        onUpdateSkipClicked = onUpdateSkipClicked
    )
}
