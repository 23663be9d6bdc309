/*
 * Gives each form field data type its label, description, icon and allowed input widgets, and
 * formats raw field values for display according to that type. dataTypeFormatAndValidate does the
 * work: it turns any value into display text plus a flag saying whether the value actually matched
 * the type, and dataTypeFormat keeps only the text. Unknown types fall back to a generic unknown
 * label, the string icon and no input widgets.
 */
package com.dordavel.channel.desk.android.enumerate

import app.ui.theme.AppIcons
import app.icons.Boolean
import app.icons.getCalendarIcon
import app.icons.Clock
import app.icons.List
import app.icons.ListNumber
import app.icons.Number
import app.icons.String
import app.ui.text.TextRes
import app.ui.text.TranslationKeys as TextThemeDefaultValues
import app.util2.DateFormatType
import app.util2.TextFormatter2
import app.util2.TextOption
import app.util2.TimeUtils2
import io.channel.desk.android.domain.enumerate.DataType
import io.channel.desk.android.domain.enumerate.FormInputType
import androidx.compose.ui.graphics.vector.ImageVector

val DataType.dataTypeTranslationKey: TextRes
    get() {
        return when (this) {
            DataType.Boolean -> TextThemeDefaultValues.form.fields.textField.dataTypes.boolean
            DataType.String -> TextThemeDefaultValues.form.fields.textField.dataTypes.string
            DataType.Number -> TextThemeDefaultValues.form.fields.textField.dataTypes.number
            DataType.Date -> TextThemeDefaultValues.form.fields.textField.dataTypes.date
            DataType.Datetime -> TextThemeDefaultValues.form.fields.textField.dataTypes.datetime
            DataType.List -> TextThemeDefaultValues.form.fields.textField.dataTypes.list
            DataType.ListOfNumber -> TextThemeDefaultValues.form.fields.textField.dataTypes.listOfNumber
            DataType.Unknown -> TextThemeDefaultValues.unknown
        }
    }

val DataType.dataTypeImageVector: ImageVector
    get() {
        return when (this) {
            DataType.Boolean -> AppIcons.Boolean.imageVector
            DataType.String -> AppIcons.String.imageVector
            DataType.Number -> AppIcons.Number.imageVector
            DataType.Date -> AppIcons.getCalendarIcon().imageVector
            DataType.Datetime -> AppIcons.Clock.imageVector
            DataType.List -> AppIcons.List.imageVector
            DataType.ListOfNumber -> AppIcons.ListNumber.imageVector
            // Unknown borrows the string icon so every type still gets an icon.
            DataType.Unknown -> AppIcons.String.imageVector
        }
    }

val DataType.dataTypeDescriptionTranslationKey: TextRes
    get() {
        return when(this) {
            DataType.Boolean -> TextThemeDefaultValues.form.fields.textField.dataTypes.boolean.description
            DataType.String -> TextThemeDefaultValues.form.fields.textField.dataTypes.string.description
            DataType.Number -> TextThemeDefaultValues.form.fields.textField.dataTypes.number.description
            DataType.Date -> TextThemeDefaultValues.form.fields.textField.dataTypes.date.description
            DataType.Datetime -> TextThemeDefaultValues.form.fields.textField.dataTypes.datetime.description
            DataType.List -> TextThemeDefaultValues.form.fields.textField.dataTypes.list.description
            DataType.ListOfNumber -> TextThemeDefaultValues.form.fields.textField.dataTypes.listOfNumber.description
            DataType.Unknown -> TextThemeDefaultValues.unknown
        }
    }

/**
 * Lists the input widgets a field of this type may use. Scalar types allow a free-entry widget
 * plus single-choice pickers, list types allow only multi-choice widgets, and Unknown gets an
 * empty list so no widget can be offered.
 */
fun DataType.dataTypeInputTypes(): List<FormInputType> {
    return when (this) {
        DataType.Boolean -> listOf(
            FormInputType.Bool
        )
        DataType.String -> listOf(
            FormInputType.Text,
            FormInputType.Radio,
            FormInputType.SingleSelect
        )
        DataType.Number -> listOf(
            FormInputType.Text,
            FormInputType.Radio,
            FormInputType.SingleSelect
        )
        DataType.Date -> listOf(
            FormInputType.Date,
            FormInputType.Radio,
            FormInputType.SingleSelect
        )
        DataType.Datetime -> listOf(
            FormInputType.Datetime,
            FormInputType.Radio,
            FormInputType.SingleSelect
        )
        DataType.List -> listOf(
            FormInputType.Checkbox,
            FormInputType.MultiSelect
        )
        DataType.ListOfNumber -> listOf(
            FormInputType.Checkbox,
            FormInputType.MultiSelect
        )
        DataType.Unknown -> listOf()
    }
}

/**
 * Same formatting as dataTypeFormatAndValidate with the validity flag dropped.
 */
fun Any?.dataTypeFormat(
    dataType: DataType,
    datetimeFormatStrategy: DateFormatType,
    booleanFormatStrategy: TextOption = TextOption.None
): String? {
    return dataTypeFormatAndValidate(dataType, datetimeFormatStrategy, booleanFormatStrategy).first
}

/**
 * Returns the display text paired with a validity flag. A null receiver short-circuits to (null,
 * true), so an empty value is never reported invalid. A value that does not fit the type keeps its
 * toString text paired with false, so callers can still show what was stored.
 */
fun Any?.dataTypeFormatAndValidate(
    dataType: DataType,
    datetimeFormatStrategy: DateFormatType,
    booleanFormatStrategy: TextOption = TextOption.None
): Pair<String?, Boolean> {
    val value = this ?: return null to true
    return when (dataType) {
        DataType.Boolean -> {
            if (value is Boolean) {
                TextFormatter2.formatBoolean(
                    value,
                    booleanFormatStrategy
                ) to true
            } else value.toInvalidFormat()
        }
        // Any value is stringified first, so 12 and "12" are handled alike; validity is just
        // whether the formatter produced a result.
        DataType.Number -> {
            val result = TextFormatter2.stripTrailingZeroSuffix(value.toString())
            result to (result != null)
        }
        DataType.Date -> {
            val result = TimeUtils2.formatDateString(value.toString(), dateFormatStrategy = datetimeFormatStrategy)
            result to (result != null)
        }
        DataType.Datetime -> {
            // A Long is formatted directly as a timestamp. A String is first parsed as an ISO date
            // and is invalid if parsing returns null. Every other type is invalid.
            when (value) {
                is Long -> {
                    TimeUtils2.formatDateAndTimeInApp(value, datetimeFormatStrategy) to true
                }
                is String -> {
                    val timestamp = TimeUtils2.parseIsoDate(value)
                    if (timestamp != null) {
                        TimeUtils2.formatDateAndTimeInApp(timestamp, datetimeFormatStrategy) to true
                    } else value.toInvalidFormat()
                }
                else -> value.toInvalidFormat()
            }
        }
        DataType.List, DataType.ListOfNumber -> {
            if (value is List<*>) {
                // Elements are joined with a comma and a space, so listOf("a", "b") shows as a, b.
                value.joinToString(", ") to true
            } else value.toInvalidFormat()
        }
        else -> {
            value.toString() to true
        }
    }
}

private fun Any.toInvalidFormat(): Pair<String, Boolean> = this.toString() to false
