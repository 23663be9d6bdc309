/*
 * Renders a fixed-size card that previews one custom form input: a survey icon, the input's label,
 * and a summary line, with a cancel badge over its corner. The selected flag drives both the
 * dimming and the click routing. When selected, the card and the badge both drop to 0.4 alpha and
 * both send taps to onSelectedClick. Otherwise the card calls onFormInputClick and the badge calls
 * onFormInputCancelButtonClick. typeLabel turns the input's FormInputType into a localized name
 * for the summary line.
 */
package attachment.preview

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.channel.desk.android.domain.enumerate.FormInputType
import io.channel.desk.android.domain.model.form.CustomFormInput
import app.icons.Survey
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import app.extensions.ifTrue
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.ui.text.translate

/**
 * The onSelectedClick default is a no-op, so a selected card ignores taps unless the caller
 * supplies a handler.
 */
@Composable
internal fun MobiusFormItem(
    formInputState: CustomFormInput,
    onFormInputClick: () -> Unit,
    onFormInputCancelButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onSelectedClick: () -> Unit = {}
) {
    // The context is read here because typeLabel resolves its strings through an Android Context
    // rather than a composable lookup.
    val context = LocalContext.current
    // The outer box holds the card and the cancel badge as siblings. The badge sits outside the
    // clipped card, so its outward offset is not cut off by the rounded clip.
    Box(modifier = modifier
        .width(width = 220.dp)
        .height(height = 64.dp)) {
        // clip comes before clickable, so the pressed area follows the 12dp rounded corners. The
        // alpha layer is outermost, so dimming covers the background and all the content.
        Box(modifier = Modifier
            .fillMaxSize()
            .graphicsLayer { alpha = if (selected) 0.4f else 1f }
            .clip(shape = RoundedCornerShape(12.dp))
            .clickable(
                onClick = { if (selected) onSelectedClick() else onFormInputClick() }
            )
            .background(color = BezierTheme.colors.cardBackground)
            ) {
            Row(modifier = Modifier
                .fillMaxSize()
                .padding(top = 12.dp, start = 12.dp, end = 10.dp, bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = ThemeDefaults.Survey.imageVector,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(all = 8.dp)
                        .size(size = 24.dp)
                        .clip(shape = RoundedCornerShape(8.dp)),
                    tint = BezierTheme.colors.formIcon
                )
                // A weight of 1f lets the text column take whatever width the icon leaves, so long
                // text ellipsizes instead of pushing the layout wider.
                Column(modifier = Modifier
                    .weight(weight = 1f)
                    .wrapContentHeight()
                    .padding(start = 8.dp, end = 0.dp),
                    verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    Text(
                        text = formInputState.label,
                        fontSize = 14.sp,
                        color = BezierTheme.colors.primaryText,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // listOfNotNull drops null parts before joining them with " · ". A missing
                    // bindingKey or a null from the required check simply disappears. For example,
                    // a Text input with bindingKey "user.name" that is not required shows "<text
                    // type label> · user.name". A null bindingKey is still passed to typeLabel as
                    // "" so the CSAT check has a string to compare.
                    Text(
                        text = listOfNotNull(
                            formInputState.type.typeLabel(
                                context = context,
                                bindingKey = formInputState.bindingKey ?: ""
                            ),
                            formInputState.bindingKey,
                            formInputState.required.ifTrue(
                                Defaults.form.input.option.required.translate(),
                                null
                            )
                        ).joinToString(" · "),
                        fontSize = 13.sp,
                        color = BezierTheme.colors.secondaryText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
        // The badge uses the same selected-based alpha and routing as the card, so both fade and
        // redirect together.
        MobiusAttachmentCancelButton(
            onClick = { if (selected) onSelectedClick() else onFormInputCancelButtonClick() },
            alpha = if (selected) 0.4f else 1f
        )
    }
}

/**
 * The when is exhaustive over FormInputType, so adding a new enum value will not compile until it
 * gets a label here. bindingKey is consulted only for SingleSelect.
 */
private fun FormInputType.typeLabel(context: Context, bindingKey: String) = when (this) {
    FormInputType.Text -> Defaults.form.input.type.text.resolveString(context = context)

    FormInputType.Number -> Defaults.form.input.type.number.resolveString(context = context)

    FormInputType.Bool -> Defaults.form.input.type.bool.resolveString(context = context)

    FormInputType.Date -> Defaults.form.input.type.date.resolveString(context = context)

    FormInputType.Datetime -> Defaults.form.input.type.datetime.resolveString(context = context)

    FormInputType.Radio -> Defaults.form.input.type.radio.resolveString(context = context)

    // The CSAT profile field is a single select with its own label
    FormInputType.SingleSelect ->
        if (bindingKey == "userChat.profile.csat") Defaults.form.input.type.csat
            .resolveString(context = context)
        else Defaults.form.input.type.singleSelect.resolveString(context = context)

    FormInputType.Checkbox ->
        Defaults.form.input.type.checkbox.resolveString(context = context)

    FormInputType.MultiSelect ->
        Defaults.form.input.type.multiSelect.resolveString(context = context)

    // Unknown falls back to a shared unknown-type string rather than a form-specific one.
    FormInputType.Unknown -> Defaults.unknownType.resolveString(context = context)
}
