/*
 * Reports a dark theme when the night bits of the current configuration's uiMode equal
 * UI_MODE_NIGHT_YES.
 */
package app.extensions

import android.content.Context
import android.content.res.Configuration

internal fun Context.isDarkTheme(): Boolean =
    resources.configuration.uiMode.and(
        Configuration.UI_MODE_NIGHT_MASK,
    ) == Configuration.UI_MODE_NIGHT_YES
