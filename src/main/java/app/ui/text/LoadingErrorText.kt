/*
 * Wraps the meets-history loading error string id as one default TextRes field.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

data class LoadingErrorText(
    val loadingError: TextRes = TextRes(R.string.meets_history_loading_error)
)
