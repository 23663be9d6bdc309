/*
 * Shows a small translation control as a Compose row, picked from the current translation state: a
 * tappable translate label, a progress label that ignores taps, or a tappable revert label. The
 * two public entry points only map their state to one of three private items. Those items share
 * the same 4dp rounded clip, 2dp horizontal padding and spacing, 12dp leading graphic and 11sp
 * localized label. Callbacks pass through unchanged, except the per-message revert, which is bound
 * to the translated value.
 */
package app.chat.messages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.messages.HeaderTranslationState
import app.icons.Repeat
import app.icons.Translate
import app.ui.text.TranslationKeys as BezierCoreIntl
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

@Composable
internal fun MessageTranslationButton(
    translation: Translation2?,
    onMessageTranslationClick: () -> Unit,
    onMessageTranslationRevertClick: (Translation2.Translated) -> Unit,
) {
    // The when has no else branch: Translated shows revert, Untranslated shows the in-progress
    // label, and null shows the translate button.
    when (translation) {
        is Translation2.Translated -> {
            // The lambda captures the smart-cast translation, so the caller gets the exact
            // Translated value back without casting.
            MessageTranslationRevertItem { onMessageTranslationRevertClick(translation) }
        }
        Translation2.Untranslated -> MessageTranslationLoadingItem()
        null -> MessageTranslationItem(
            onClick = onMessageTranslationClick,
        )
    }
}

@Composable
internal fun MessageTranslationHeaderButton(
    state: HeaderTranslationState?,
    onMessageTranslationClick: () -> Unit,
    onMessageTranslationRevertClick: () -> Unit,
) {
    // Idle and null both render nothing, so the header control takes up no space in either state.
    when (state) {
        HeaderTranslationState.Idle,
        null -> { }
        HeaderTranslationState.Loading -> MessageTranslationLoadingItem()
        // Unlike the per-message revert, the header revert callback takes no argument.
        HeaderTranslationState.Revert -> MessageTranslationRevertItem(onMessageTranslationRevertClick)
        HeaderTranslationState.Translate -> MessageTranslationItem(onMessageTranslationClick)
    }
}

@Composable
private fun MessageTranslationItem(onClick: () -> Unit) {
    // Clipping before clickable keeps the press ripple inside the rounded corners. Padding after
    // clickable puts the padded area inside the touch target.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .clickable(onClick = { onClick() })
            .padding(horizontal = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // The content description is null because the label text next to the icon already carries
        // the meaning.
        Icon(
            imageVector = BezierIcons.Translate.imageVector,
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = BezierTheme.colors.translateIcon,
        )
        Text(
            text = translate(BezierCoreIntl.desk.chat.message_options.translate),
            color = BezierTheme.colors.translationLabel,
            fontSize = 11.sp,
        )
    }
}

@Composable
private fun MessageTranslationLoadingItem() {
    // This row has the same shape as the other items but no clickable modifier, so taps do nothing
    // while loading.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .padding(horizontal = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // The indicator is 12dp, the same size as the icons, so the label stays in place when the
        // state switches.
        CircularProgressIndicator(
            modifier = Modifier.size(12.dp),
            color = BezierTheme.colors.translationProgress,
            strokeWidth = 1.3.dp,
            strokeCap = StrokeCap.Round,
        )
        Text(
            text = translate(BezierCoreIntl.desk.chat.message_options.translating),
            color = BezierTheme.colors.translationLabel,
            fontSize = 11.sp,
        )
    }
}

@Composable
private fun MessageTranslationRevertItem(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .clickable(onClick = { onClick() })
            .padding(horizontal = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Icon(
            imageVector = BezierIcons.Repeat().imageVector,
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = BezierTheme.colors.revertIcon,
        )
        Text(
            text =
                translate(
                    BezierCoreIntl.desk.chat.message_options.messageOptionRevertMessageTranslate,
                ),
            color = BezierTheme.colors.revertLabel,
            fontSize = 11.sp,
        )
    }
}
