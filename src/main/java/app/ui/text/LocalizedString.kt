/*
 * Reads the text of a translation key: the string resource whose name is the key, looked up at
 * runtime in the given Context, or in the composition's Context in composable code. A key that
 * names no string resource gives the key itself, so a missing translation shows its key.
 */
package app.ui.text

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

internal fun stringByKey(context: Context, key: String): String {
    val id = context.resources.getIdentifier(key, "string", context.packageName)
    return if (id == 0) key else context.getString(id)
}

@Composable
fun localizedString(key: String): String = stringByKey(LocalContext.current, key)

@Composable
fun localizedString(key: TranslationKey): String = localizedString(key.key)

fun localizedString(key: String, context: Context): String = stringByKey(context, key)

fun resolveString(key: TranslationKey, context: Context): String = stringByKey(context, key.key)

fun resolveString(key: String, context: Context): String = stringByKey(context, key)

fun resolveString(res: TextRes, context: Context): String = res.resolveString(context)

@Composable
fun resolveString(res: TextRes): String = res.translate()

@JvmName("resolveKeyString")
fun String.resolveString(context: Context): String = stringByKey(context, this)

@Composable
@JvmName("translateKeyString")
fun String.translate(): String = localizedString(this)

@Composable
fun translate(key: TranslationKey): String = key.translate()

@Composable
fun translate(key: String): String = localizedString(key)

@Composable
fun translate(res: TextRes): String = res.translate()

@Composable
fun translate(key: TranslationKey, vararg formatArgs: Any?): String = key.translate(*formatArgs)

/**
 * The text with its format placeholders filled in order, from an array or from the arguments.
 */
@Composable
@JvmName("translateFormattedArray")
fun translateFormatted(input: TextRes, data: Array<out Any?>): String = String.format(input.translate(), *data)

@Composable
fun translateFormatted(input: TextRes, vararg data: Any?): String = String.format(input.translate(), *data)

@Composable
@JvmName("translateFormattedText")
fun TextRes.translateFormatted(vararg data: Any?): String = String.format(translate(), *data)
