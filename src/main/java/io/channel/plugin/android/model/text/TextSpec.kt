/*
 * A text as the plug-in's views take it: a plain string, or a translation key read in the
 * plug-in's language each time the text is asked for (so a language change reaches it), optionally
 * passed through a formatter such as the HTML formatting of Utils.
 */
package io.channel.plugin.android.model.text

import android.content.Context
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.store.SettingsStore

sealed class TextSpec {

    abstract fun getText(context: Context): CharSequence?

    data class Plain(val text: CharSequence?) : TextSpec() {
        override fun getText(context: Context): CharSequence? = text
    }

    class Translate @JvmOverloads constructor(
        val key: String,
        private val formatter: ((String) -> CharSequence?)? = null,
    ) : TextSpec() {
        override fun getText(context: Context): CharSequence? {
            val language = SettingsStore.get().language.get()
            val text = if (language != null) {
                ResUtils.getString(context, language, key)
            } else {
                ResUtils.getString(context, key)
            }
            return formatter?.invoke(text) ?: text
        }
    }
}
