/*
 * One key of the app's translations, such as common.save. Its text is the string resource that
 * the key names, read through a Context or, in composable code, through the composition's
 * Context; a key that names no string resource shows as the key itself. It is a TextRes without a
 * fixed resource id, so it goes wherever a TextRes does.
 */
package app.ui.text

import android.content.Context
import androidx.compose.runtime.Composable

open class TranslationKey(val key: String) : TextRes(0) {

    open operator fun invoke(): TranslationKey = this

    fun key(): String = key

    fun resolve(context: Context): String = stringByKey(context, key)

    fun resolveString(context: Context): String = stringByKey(context, key)

    @Composable
    fun translate(): String = localizedString(key)

    /**
     * The text with its format placeholders filled from formatArgs in order.
     */
    @Composable
    fun translate(vararg formatArgs: Any?): String = localizedString(key).format(*formatArgs)

    @Composable
    fun composeString(): String = localizedString(key)

    @Composable
    fun asString(): String = localizedString(key)

    override fun toString(): String = key
}

// Extensions, not members, so that an entry named text below a key (usageLimit().text()) wins.
fun TranslationKey.text(context: Context): String = stringByKey(context, key)

@Composable
fun TranslationKey.text(): String = localizedString(key)
