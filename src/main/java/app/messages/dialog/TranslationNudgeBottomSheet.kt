/*
 * Shows a bottom sheet asking the user to turn on a translation setting, with the wording chosen
 * by which TranslationNudge variant it receives. TranslationNudgeBottomSheet picks the title and
 * description strings for the two nudge variants and wraps the confirm callback. It then hands
 * them to a private content composable that lays out two texts and two buttons inside
 * BaseBottomSheetDialog. The sheet keeps no state of its own: it appears only when the caller
 * passes a variant other than None, and both buttons end by calling onDismiss.
 */
package app.messages.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.Button2 as Button
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2 as ButtonType
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog
import app.message.TranslationNudge
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

@Composable
fun TranslationNudgeBottomSheet(
    nudgeState: TranslationNudge,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    when (nudgeState) {
        is TranslationNudge.FavoriteLanguageNudge -> {
           // The favorite-title template is filled with displayName through String.format, so a
           // template holding one %s, such as "Use %s?" with displayName "French", becomes "Use
           // French?"; a template without a placeholder ignores the argument.
           val title = translate(
                Defaults.DefaultH6.typography.favoriteTitle.resource
            ).format(nudgeState.displayName)
            val description = translate(
                Defaults.DefaultH6.typography.description.resource,
            )
            // Confirm runs onConfirm first and then onDismiss, so the caller's confirm logic runs
            // before its dismissal handler; the cancel path calls onDismiss alone.
            val confirm = {
                onConfirm()
                onDismiss()
            }
            TranslationNudgeBottomSheetContent(
                title = title,
                description = description,
                onConfirm = confirm,
                onDismiss = onDismiss
            )
        }

        is TranslationNudge.AutoTranslateNudge -> {
            // Unlike the favorite-language variant, this title takes no format argument; the
            // description resource is the same one both variants use.
            val title = translate(Defaults.DefaultH6.typography.autoTitle.resource)
            val description = translate(Defaults.DefaultH6.typography.description.resource)
            val confirm = {
                onConfirm()
                onDismiss()
            }
            TranslationNudgeBottomSheetContent(
                title = title,
                description = description,
                onConfirm = confirm,
                onDismiss = onDismiss
            )
        }

        // With None no composable is emitted, so no dialog is composed and neither callback can
        // fire.
        TranslationNudge.None -> { /* Do nothing */ }
    }
}

@Composable
private fun TranslationNudgeBottomSheetContent(
    title: String,
    description: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // onDismiss goes to the dialog as well as to the cancel button, so a dismissal the dialog
    // reports reaches the same handler.
    BaseBottomSheetDialog(
        onDismissRequest = onDismiss,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                color = BezierTheme.colors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = description,
                color = BezierTheme.colors.textSecondary,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(17.dp))

            // Both buttons take weight 1f, so they split the width left after the 8dp spacer
            // equally, and the Start arrangement has no visible effect.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cancel calls onDismiss directly and never onConfirm.
                Button(
                    size = ButtonSize.L,
                    type = ButtonType.Secondary,
                    color = ButtonColor.MonochromeDark,
                    onClick = onDismiss,
                    modifier = Modifier.weight(1f),
                    text = translate(Defaults.DefaultP7.cancel)
                )

                Spacer(modifier = Modifier.width(8.dp))

                // onClick here is the wrapped lambda built by the caller, so tapping confirm also
                // dismisses the sheet.
                Button(
                    size = ButtonSize.L,
                    type = ButtonType.Primary,
                    color = ButtonColor.Blue,
                    onClick = onConfirm,
                    modifier = Modifier.weight(1f),
                    text = translate(Defaults.DefaultP7.confirm)
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
