/*
 * One key of the app's translations, such as common.save. Its text is the string resource that
 * the key names, read through a Context or, in composable code, through the composition's
 * Context; a key that names no string resource shows as the key itself.
 */
package app.ui.text

import android.content.Context
import androidx.compose.runtime.Composable

open class TranslationKey(val key: String) {

    open operator fun invoke(): TranslationKey = this

    fun key(): String = key

    fun resolve(context: Context): String = stringByKey(context, key)

    fun resolveString(context: Context): String = stringByKey(context, key)

    fun text(context: Context): String = stringByKey(context, key)

    @Composable
    fun text(): String = localizedString(key)

    @Composable
    fun translate(): String = localizedString(key)

    /**
     * The text with its format placeholders filled from formatArgs in order.
     */
    @Composable
    fun translate(vararg formatArgs: Any?): String = localizedString(key).format(*formatArgs)

    @Composable
    fun composeString(): String = localizedString(key)

    override fun toString(): String = key
}
