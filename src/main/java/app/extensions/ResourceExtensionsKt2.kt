/*
 * Short receiver-style wrappers over ResUtils2 for dp-to-px conversion, string translation and
 * colour lookup.
 */
package app.extensions

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.util2.FormatUtils2
import app.util2.ResUtils2

/**
 * dp to px
 */
fun Int.toPx(context: Context) = FormatUtils2.dpToPxContext(context, this)

infix fun String.translate(context: Context) = ResUtils2.translate(context, this)

/**
 * Reads LocalContext.current, so it can only be called during composition.
 */
@Composable
fun String.translateInComposition() = ResUtils2.translate(LocalContext.current, this)

/**
 * The colour of this colour resource id, looked up through the given context.
 */
fun Int.resolveColor(context: Context): Int = ResUtils2.getColorFromContext(context, this)

@JvmName("translateKey")
fun translate(key: String, context: Context) = key.translate(context)

/**
 * The colour of this colour resource id.
 */
fun Int.toColor(context: Context): Int = resolveColor(context)

/**
 * The translated text of a translation key.
 */
fun resolveText(key: String, context: Context): String = key.translate(context)
