/*
 * Shows a bottom sheet of attachment options and passes the chosen AttachmentType up to the
 * caller, which decides what to open. The Media, File and ActionButton rows are always present.
 * The Form and ScheduledMessage rows depend on flags and the feature set in MobiusConfig. No state
 * is kept here: every row is rebuilt from config on each composition.
 */
package app.mediapicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog
import app.component.VerticalSpacer
import app.composer.MobiusConfig
import app.composer.MobiusConfig.MobiusFeature
import app.icons.AppPlus
import app.icons.Clip
import app.icons.Image
import app.icons.Snooze
import app.icons.Survey
import app.tag.IconActionListItem
import app.ui.text.TranslationKeys
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.bezier.component.addListItemPadding
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import io.channel.desk.android.domain.enumerate.MediumType

/**
 * Because config is read on every composition, a change to its flags or features adds or removes
 * the optional rows.
 */
@Composable
fun AttachmentSelectorBottomSheet(
    config: MobiusConfig,
    onAttachmentTypeClick: (AttachmentType) -> Unit,
    onDismiss: () -> Unit,
) {
    // The sheet opens fully expanded with skipCollapsed set, so it does not rest at a half-height
    // state. 16 dp is passed as the top inset.
    BaseBottomSheetDialog(
        onDismissRequest = onDismiss,
        paddingExtra = 16.dp,
        bsBehavior = BottomSheetBehaviorProperties(
            state = BottomSheetBehaviorProperties.State.Expanded,
            skipCollapsed = true,
        ),
    ) {
        // Each option reports its attachment type and then dismisses the sheet.
        Column {
            // Both callbacks are remember keys, so this lambda is rebuilt only when one of them
            // changes, which keeps the clickable modifier stable across recompositions.
            val onMediaClick = remember(onAttachmentTypeClick, onDismiss) {
                {
                    onAttachmentTypeClick(AttachmentType.Media)
                    onDismiss()
                }
            }
            // selected is false on every row, so the rows act as one-shot actions rather than
            // toggles.
            IconActionListItem(
                title = translate(key = TranslationKeys.attachment.media),
                modifier = Modifier
                    .clickable(onClick = onMediaClick)
                    .addListItemPadding(),
                icon = rememberVectorPainter(BezierIcons.Image.imageVector),
                selected = false,
            )
            // This follows the same remember pattern as the media row and is keyed on the same two
            // callbacks.
            val onFileClick = remember(onAttachmentTypeClick, onDismiss) {
                {
                    onAttachmentTypeClick(AttachmentType.File)
                    onDismiss()
                }
            }
            IconActionListItem(
                title = translate(key = TranslationKeys.attachment.file),
                modifier = Modifier
                    .clickable(onClick = onFileClick)
                    .addListItemPadding(),
                icon = rememberVectorPainter(BezierIcons.Clip.imageVector),
                selected = false,
            )
            // The Form row needs all three conditions: the input is not a command input, the
            // config is not private, and the Form feature is enabled. For example, a private
            // config with Form enabled shows no Form row.
            if (!config.isCommandInput && !config.isPrivate
                && config.features.contains(MobiusFeature.Form))
            {
                // This remember sits inside the if, so its cached lambda is dropped when the row
                // hides and is recreated when the row returns.
                val onFormClick = remember(onAttachmentTypeClick, onDismiss) {
                    {
                        onAttachmentTypeClick(AttachmentType.Form)
                        onDismiss()
                    }
                }
                IconActionListItem(
                    title = translate(key = TranslationKeys.form.input.attachment.title),
                    modifier = Modifier
                        .clickable(onClick = onFormClick)
                        .addListItemPadding(),
                    icon = rememberVectorPainter(BezierIcons.Survey.imageVector),
                    selected = false,
                )
            }
            // Unlike Form, the ActionButton row has no condition, so command and private inputs
            // still offer it.
            val onActionButtonClick = remember(onAttachmentTypeClick, onDismiss) {
                {
                    onAttachmentTypeClick(AttachmentType.ActionButton)
                    onDismiss()
                }
            }
            IconActionListItem(
                title = translate(key = TranslationKeys.attachment.actionButton),
                modifier = Modifier
                    .clickable(onClick = onActionButtonClick)
                    .addListItemPadding(),
                icon = rememberVectorPainter(BezierIcons.AppPlus.imageVector),
                selected = false,
            )
            // When mediumInfo is null, mediumType is null too, and null is not Email, so a missing
            // medium never hides the scheduled-message row by itself.
            val mediumType = config.mediumInfo?.mediumType
            // Any one of four conditions hides the row: command input, the ElriVio feature,
            // the ScheduledMessagePreset feature, or an email medium. The private flag is not
            // checked here, so a private config can still show this row while its Form row is
            // hidden.
            if (!config.isCommandInput &&
                !config.features.contains(MobiusFeature.ElriVio) &&
                !config.features.contains(MobiusFeature.ScheduledMessagePreset) &&
                mediumType != MediumType.Email
            ) {
                // Like the form row's lambda, this remembered lambda lives only while the
                // condition holds.
                val onScheduledMessageClick = remember(onAttachmentTypeClick, onDismiss) {
                    {
                        onAttachmentTypeClick(AttachmentType.ScheduledMessage)
                        onDismiss()
                    }
                }
                // The Snooze icon and the scheduledMessage translation key label this row.
                IconActionListItem(
                    title = translate(key = TranslationKeys.scheduledMessage.attachment.title),
                    modifier = Modifier
                        .clickable(onClick = onScheduledMessageClick)
                        .addListItemPadding(),
                    icon = rememberVectorPainter(BezierIcons.Snooze.imageVector),
                    selected = false,
                )
            }
            // This bottom padding follows whichever row ends up last after the conditional rows
            // are filtered.
            VerticalSpacer(16.dp)
        }
    }
}
