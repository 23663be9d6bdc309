/*
 * Turns a TextRes into text by looking up its resId. resolveString works with any Context outside
 * composition, while both translate overloads use Compose's stringResource and so may only be
 * called from composable code. A TranslationKey has no fixed id, so each of them looks it up by its
 * key instead.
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
  if (this is TranslationKey) return stringByKey(context, key)
  return context.resources.getString(resId)
}

/**
 * Returns the localized string resolved from this TextRes's resource identifier.
 *
 * @return The localized string corresponding to the TextRes's `resId`.
 */
@Composable
fun TextRes.translate(): String {
  if (this is TranslationKey) return localizedString(key)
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
  if (this is TranslationKey) return localizedString(key).format(*formatArgs)
  return stringResource(resId, *formatArgs)
}
