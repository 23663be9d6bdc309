/*
 * Turns a TextRes into text by looking up its resId. resolveString works with any Context outside
 * composition, while both translate overloads use Compose's stringResource and so may only be
 * called from composable code.
 */
package app.ui.text

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Resolve a `TextRes` message to a plain `String` value.
 *
 * @param context The Context whose resources are used to look up the string.
 * @return The resolved string value for the message.
 */
fun TextRes.resolveString(context: Context): String {
  return context.resources.getString(resId)
}

/**
 * Returns the localized string resolved from this TextRes's resource identifier.
 *
 * @return The localized string corresponding to the TextRes's `resId`.
 */
@Composable
fun TextRes.translate(): String {
  return stringResource(resId)
}

/**
 * Resolve a TextRes resource to a localized, formatted string.
 *
 * @param formatArgs Arguments to substitute into the string resource's format placeholders.
 * @return The localized string with format placeholders replaced using `formatArgs`.
 */
@Composable
fun TextRes.translate(vararg formatArgs: Any): String {
  // The spread operator passes formatArgs as separate format arguments, because without it the
  // whole array would fill a single placeholder.
  return stringResource(resId, *formatArgs)
}
