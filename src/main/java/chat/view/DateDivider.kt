/*
 * Shows a divider labelled with a date: today's date gets a localized today string, any other day
 * a full formatted date. Tapping the divider calls onClick.
 */
package chat.view

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Strings
import app.ui.text.translate
import app.ui.theme.BezierTheme as AppTheme
import app.util2.DateFormatType
import app.util2.TimeUtils2

@Composable
fun DateDividerItem(date: Long, onClick: () -> Unit) {
    // Only today's date uses the string resource. Every other day is formatted in the Full style.
    val text = if (TimeUtils2.isSameDate(date)) {
        Strings.date.relative.today.label.translate()
    } else {
        TimeUtils2.formatDate(date, dateFormatStrategy = DateFormatType.Full)
    }
    TextDivider(text, AppTheme.colors.dividerText, onClick)
}
