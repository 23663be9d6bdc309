/*
 * translate outside composable code: the text of a translation key read in the given Context, as
 * resolveString reads it (the key itself when no string resource has that name).
 */
package app.ui.text

import android.content.Context

fun translate(key: TranslationKey, context: Context): String = stringByKey(context, key.key)
