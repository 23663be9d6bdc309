/*
 * Renders a form attached to a chat message as a rounded, clickable card. formContent turns the
 * masking schema into user binding keys and draws one formInputItem per input, followed by an
 * optional footer row. Each item shows a label, an optional audio prompt and a value from
 * formatValue. formatValue sends phone and email values through masking helpers and all other
 * types through formatByType. Payment status, the masking flag and the input's group type together
 * decide whether a value appears as plain text, a masked string or a skeleton bar.
 */
package app.chat.messages

import androidx.compose.foundation.background
import app.icons.getInfoIcon
import app.icons.CheckCircleFilled
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import audio.message.AudioMessagePlayBar
import app.billing.BillStatus
import app.extensions.noRippleClickable
import app.extensions.noRippleEnableClickable
import app.ui.shape.roundedBackground
import app.chat.state4.MaskingSchemaState
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import app.util2.DateFormatType
import app.util2.SensitiveDataMasker
import app.util2.TextFormatter
import app.util2.TimeUtils2

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import com.dordavel.channel.desk.android.enumerate.dataTypeFormat
import com.dordavel.channel.desk.android.model.api.recordingUrl

import io.channel.desk.android.domain.enumerate.DataType
import io.channel.desk.android.domain.model.form.CallFormInput
import io.channel.desk.android.domain.model.form.CallFormInputAudioType
import io.channel.desk.android.domain.model.form.Form
import io.channel.desk.android.domain.model.form.FormGroupType
import io.channel.desk.android.domain.model.form.FormInput

/**
 * Draws one input as its label, an optional recorded audio prompt and a value area. The value area
 * is picked in priority order: skeleton bar, formatted value, empty-answer text, pending-answer
 * text.
 */
@Composable
private fun formInputItem(
    input: FormInput,
    isSubmitted: Boolean,
    isEditable: Boolean,
    isMasked: Boolean,
    onClick: () -> Unit
) {
    // Phone and email values are masked as text by formatValue. Any other masked value has no text
    // form, so it is replaced by a clickable skeleton bar below. Keyed on input, so the list check
    // runs again only when the input changes.
    val isValueMasked = remember(input) {
        listOf(
            FormGroupType.MobileNumber,
            FormGroupType.LandlineNumber,
            FormGroupType.Email
        ).contains(input.formGroupType)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = buildAnnotatedString {
                append(input.label)
                // Required inputs get a trailing " *" styled with the required-mark colour, while
                // the label keeps the primary text colour.
                if (input.required) {
                    withStyle(SpanStyle(color = BezierTheme.colorsV3.requiredMark)) {
                        append(" *")
                    }
                }
            },
            color = BezierTheme.colorsV3.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 18.sp,
        )

        // The audio bar appears only for call inputs whose audio type is File and that carry a
        // label file. Other inputs go straight to the value area.
        if (input is CallFormInput && input.audioType == CallFormInputAudioType.File && input.labelFile != null) {
            Spacer(modifier = Modifier.height(8.dp))

            val labelFile = input.labelFile!!
            AudioMessagePlayBar(
                id = labelFile.recordingUrl,
                audioUrl = labelFile.recordingUrl
            )
        }

        // Formatting runs before the when block so that a null result can fall through to the
        // submitted or pending text. A masked phone number, for example, comes back already masked
        // here.
        val formattedValue = formatValue(input.value, input.formGroupType, input.dataType, isMasked)

        // Branch order matters. A non-editable input always shows the bar, even when it has a
        // value. The empty and pending texts appear only when formattedValue is null.
        when {
            // Placeholder bar shown in place of a value the viewer may not see
            !isEditable -> Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 8.dp)
                    .height(6.dp)
                    .background(
                        color = BezierTheme.colorsV3.skeleton,
                        shape = RoundedCornerShape(50)
                    )
            )

            formattedValue != null -> {
                // For a masked input outside the phone and email groups, the value is hidden
                // behind a bar, and tapping the bar calls onClick.
                if (isMasked && !isValueMasked) {
                    val boxModifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, bottom = 8.dp)
                        .height(6.dp)
                        .background(
                            color = BezierTheme.colorsV3.skeleton,
                            shape = RoundedCornerShape(50)
                        )
                    Box(modifier = boxModifier.noRippleClickable { onClick() })
                } else {
                    // Clicking is enabled only when isMasked is true, so tapping a masked phone
                    // number or email calls onClick while plain values ignore taps.
                    Text(
                        text = formattedValue,
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .noRippleEnableClickable(
                                enabled = isMasked,
                                onClick = onClick
                            ),
                        color = BezierTheme.colorsV3.textPrimary,
                        fontSize = 16.sp,
                    )
                }
            }

            // A null value on a submitted form means the field was left blank. On an unsubmitted
            // form it means no answer has been given yet.
            isSubmitted -> Text(
                text = translate(Defaults.message().formContent().inputValue().emptyAnswer()),
                modifier = Modifier.padding(top = 8.dp),
                color = BezierTheme.colorsV3.textSecondary,
                fontSize = 16.sp,
            )

            else -> Text(
                text = translate(Defaults.message().formContent().inputValue().pendingAnswer()),
                modifier = Modifier.padding(top = 8.dp),
                color = BezierTheme.colorsV3.textSecondary,
                fontSize = 16.sp,
            )
        }
    }
}

/**
 * Draws a divider and then a footer row with an icon, a title and an optional subtitle.
 */
@Composable
private fun infoItem(
    icon: ImageVector,
    title: String,
    subtitle: String?
) {
    Divider(
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 16.dp),
        color = BezierTheme.colorsV3.border
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = icon,
            contentDescription = "form_content_info_icon",
            modifier = Modifier.size(20.dp),
            tint = BezierTheme.colorsV3.iconSecondary
        )
        // The weight gives the title all the width the icon and subtitle leave free. With maxLines
        // 1 a long title is cut off, so the subtitle stays fully visible.
        Text(
            text = title,
            modifier = Modifier.weight(1.0f),
            color = BezierTheme.colorsV3.textSecondary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        if (subtitle != null) {
            Text(
                text = subtitle,
                color = BezierTheme.colorsV3.textSecondary,
                fontSize = 11.sp,
                maxLines = 1,
            )
        }
    }
}

/**
 * Draws the card for a whole form. The whole card calls onClick, while masked values inside it
 * call onMaskingFormClick.
 */
@Composable
fun formContent(
    form: Form,
    paidState: BillStatus,
    maskingSchemaState: MaskingSchemaState,
    isMaskingEnabled: Boolean,
    onClick: () -> Unit,
    onMaskingFormClick: () -> Unit
) {
    val isPaid = paidState is BillStatus.Paid

    // Schema keys are prefixed to match input binding keys, so "email" becomes "user.email". Any
    // state other than Exist yields an empty list, which means nothing is masked.
    val maskedBindingKeys = remember(maskingSchemaState) {
        (maskingSchemaState as? MaskingSchemaState.Exist)
            ?.maskingSchemaKeys
            ?.map { key -> toUserBindingKey(key) }
            ?: emptyList()
    }

    Column(
        modifier = Modifier
            .widthIn(max = mediaMaxHeight)
            .fillMaxWidth()
            .roundedBackground(
                backgroundColor = BezierTheme.colorsV3.surface,
                borderRadius = 20.dp,
                borderWidth = 1.dp,
                borderColor = BezierTheme.colorsV3.border
            )
            .noRippleClickable(onClick = onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Every input gets the same isSubmitted value. isEditable requires masking to be
            // enabled, plus either a paid status or the "user.profile.name" binding key. When
            // masking is disabled, every input shows the skeleton bar.
            form.inputs.forEach { input ->
                val isMasked = maskedBindingKeys.contains(input.bindingKey)
                formInputItem(
                    input = input,
                    isSubmitted = form.submittedAt != null,
                    isEditable = isMaskingEnabled && (isPaid || input.bindingKey == "user.profile.name"),
                    isMasked = isMasked,
                    onClick = onMaskingFormClick
                )
            }
        }

        when {
            // The first matching branch wins, so a paid form with masking disabled shows only the
            // masking notice, even if the form was submitted. Unpaid forms get no footer.
            isPaid && !isMaskingEnabled -> {
                infoItem(
                    icon = ThemeDefaults.getInfoIcon().imageVector,
                    title = translate(Defaults.dataMasking().notice().formInfo().text()),
                    subtitle = null
                )
            }

            // The subtitle is the submission time in 12-hour format, read from the same
            // submittedAt value that this branch tests.
            isPaid && form.submittedAt != null -> {
                infoItem(
                    icon = ThemeDefaults.CheckCircleFilled.imageVector,
                    title = translate(Defaults.message().formContent().submittedNotice()),
                    subtitle = TimeUtils2.formatTimestamp(
                        utcMillis = form.submittedAt,
                        is24HoursFormat = false
                    )
                )
            }
        }
    }
}

/**
 * A null value passes through untouched, so maskFn only ever receives a real string. For example,
 * (null, true) returns null, and ("abc", false) returns "abc".
 */
private fun maskIfNeeded(
    value: String?,
    shouldMask: Boolean,
    maskFn: (String) -> String
): String? {
    return when {
        value == null -> null
        shouldMask -> maskFn(value)
        else -> value
    }
}

private fun toUserBindingKey(s: String): String = "user.${s}"

/**
 * Turns a raw value into display text based on its data type. Values that cannot be parsed fall
 * back to their toString form instead of being dropped.
 */
@Composable
private fun formatByType(value: Any?, dataType: DataType): String? = when (dataType) {
    // A Long is read as epoch milliseconds. A String is parsed as an ISO date and, if parsing
    // fails, returned unchanged.
    DataType.Datetime -> when (value) {
        is Long -> TimeUtils2.formatDateAndTime(
            context = LocalContext.current,
            timestamp = value,
            dateFormatStrategy = DateFormatType.Full
        )

        is String -> (
                TimeUtils2.parseIsoDate(value)?.let {
                    TimeUtils2.formatDateAndTime(
                        context = LocalContext.current,
                        timestamp = it,
                        dateFormatStrategy = DateFormatType.Full
                    )
                } ?: value
                )

        else -> value?.toString()
    }

    // Only real Booleans get the translated true and false labels. A string such as "true" falls
    // to toString and is shown as is.
    DataType.Boolean -> when (value) {
        true -> translate(Defaults.message().formContent().inputValue().booleanLabel().trueLabel())
        false -> translate(Defaults.message().formContent().inputValue().booleanLabel().falseLabel())
        else -> value?.toString()
    }

    // The value is turned into a string (null when the value is null) and passed to formatDate as
    // a UTC date string.
    DataType.Date -> value?.toString().let { date ->
        TimeUtils2.formatDateString(
            date = date,
            dateFormatStrategy = DateFormatType.Full
        )
    }

    else -> value?.toString()
}

/**
 * Chooses formatting by form group first and by data type second. It returns null when there is
 * nothing to show, which formInputItem turns into the empty or pending text.
 */
@Composable
private fun formatValue(
    value: Any?,
    formGroupType: FormGroupType?,
    dataType: DataType,
    isMasked: Boolean
): String? {
    return when (formGroupType) {
        // The number is formatted before masking, so maskPhone always receives the formatted
        // string.
        FormGroupType.MobileNumber, FormGroupType.LandlineNumber ->
            maskIfNeeded(
                value = TextFormatter.formatPhoneNumber(
                    LocalContext.current,
                    value?.toString()
                ),
                shouldMask = isMasked,
                maskFn = ::maskPhone
            )

        FormGroupType.Email ->
            maskIfNeeded(
                value = value.dataTypeFormat(dataType, DateFormatType.Full),
                shouldMask = isMasked,
                maskFn = ::maskEmail
            )

        else -> when {
            // Each list element is formatted with the List data type and the results are joined,
            // so ["a", "b"] becomes "a, b". A List data type whose value is not a List falls to
            // formatByType.
            dataType == DataType.List && value is List<*> -> value.map {
                it.dataTypeFormat(
                    dataType,
                    DateFormatType.Full
                )
            }.joinToString(", ")

            else -> formatByType(value, dataType)
        }
    }
}

/**
 * Method references to these wrappers are passed to maskIfNeeded as its maskFn.
 */
private fun maskPhone(value: String): String = SensitiveDataMasker.maskPhoneNumber(value)
private fun maskEmail(value: String): String = SensitiveDataMasker.maskEmail(value)
