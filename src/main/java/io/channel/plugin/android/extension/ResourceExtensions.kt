/*
 * Looks up a string key through ResUtils and returns its translated resource text, either in the
 * default language or in an explicitly given Language.
 */
package io.channel.plugin.android.extension

import android.content.Context
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.util.ResUtils

@Suppress("NOTHING_TO_INLINE")
@JvmName("translate")
internal inline fun String.translate(context: Context): String {
    return ResUtils.getString(context, this)
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun String.translate(context: Context, language: Language): String {
    return ResUtils.getString(context, language, this)
}
