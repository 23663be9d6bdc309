/*
 * Looks up strings, colors, drawables and resource URIs, mostly through the application context.
 * Strings are found by resource name at runtime, and the key itself is returned when no resource
 * matches. The tag helpers turn named placeholders into numbered format ones for later formatting.
 */
package app.util2

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import app.ui.text.TextRes
import app.ui.text.TranslationKey
import app.ui.text.resolveString
import app.ui.text.translate
import com.dordavel.channel.desk.android.global.ChannelDeskApplication

class ResUtils2 {
    companion object {

        fun getUnknownString(): String {
            return getString2("unknown")
        }

        // The forms other callers use for the lookups below.
        fun getString(key: String?): String = getString2(key)

        fun getString(context: Context, key: String?): String = getStringByName(context, key)

        fun translate(key: String?): String = getString2(key)

        fun translate(context: Context, key: String?): String = getStringByName(context, key)

        fun getColor(colorId: Int): Int = getColorById(colorId)

        fun getColor(context: Context?, colorId: Int): Int = getColorFromContext(context, colorId)

        fun getDrawable(context: Context, drawableId: Int): Drawable? = getDrawableFromContext(context, drawableId)

        fun getRawResourceUri(resourceId: Int): Uri = getResourceUri(resourceId)

        /**
         * The text of a key with its named tags made numbered placeholders, as getStringWithTags
         * does, for a key given by name, as a translation key or as a text resource.
         */
        fun getFormat(key: String, vararg tags: String): String = getStringWithTags(key, *tags)

        @JvmName("getFormatArray")
        fun getFormat(key: String, tags: Array<String>): String = getStringWithTags(key, *tags)

        fun getFormat(key: TranslationKey, tags: Array<String>): String = getStringWithTags(key.key, *tags)

        fun getFormat(key: TextRes, tags: Array<String>): String =
            numberTags(key.resolveString(ChannelDeskApplication.application), tags)

        private fun numberTags(text: String, tags: Array<out String>): String {
            var value = text
            tags.forEachIndexed { index, arg ->
                value = value.replace(String.format("%%(%s)s", arg), String.format("%%%d\$s", index + 1), ignoreCase = false)
            }
            return value
        }

        fun getColorById(colorId: Int): Int {
            return ContextCompat.getColor(ChannelDeskApplication.application, colorId)
        }

        fun getColorFromContext(context: Context?, colorId: Int): Int {
            return ContextCompat.getColor(
                context ?: ChannelDeskApplication.application,
                colorId
            )
        }

        /**
         * For example, the text "Hi %(name)s from %(team)s" with the tags ("name", "team") becomes
         * "Hi %1$s from %2$s". The caller must still format it, and tags missing from the text
         * change nothing.
         */
        fun getStringWithTags(key: String, vararg tags: String): String {
            var value = getString2(key)
            // "%(tag)s" 자리를 순서대로 "%1$s", "%2$s" ... 로 바꾼다
            tags.forEachIndexed { index, arg ->
                val key = String.format("%%(%s)s", arg)
                val value1 = String.format("%%%d\$s", index + 1)
                value = value.replace(key, value1, ignoreCase = false)
            }
            return value
        }

        fun getDrawableById(drawableId: Int): Drawable? {
            return getDrawableFromContext(
                ChannelDeskApplication.application,
                drawableId
            )
        }

        fun getDrawableFromContext(context: Context, drawableId: Int): Drawable? {
            return ContextCompat.getDrawable(context, drawableId)
        }

        fun getResourceUri(resourceId: Int): Uri {
            return Uri.parse("android.resource://" + ChannelDeskApplication.application.packageName + "/" + resourceId)
        }

        fun getStringByName(context: Context, key: String?): String {
            // A null key returns the text "null".
            key ?: return key.toString()
            // If the name matches a string resource, its text is returned. Otherwise the key
            // itself is returned.
            getResourceId(context, key)?.let {
                return context
                    .resources
                    .getString(it) ?: key.toString()
            }

            return key.toString()
        }

        fun getString2(key: String?): String {
            return getStringByName(ChannelDeskApplication.application, key)
        }

        fun getResourceId(context: Context, key: String): Int? {
            return runCatching {
                val res = context.resources
                val id = res.getIdentifier(key, "string", context.packageName)
                // getIdentifier returns 0 when no resource matches, and that becomes null. Any
                // exception also gives null.
                if (id == 0) {
                    null
                } else {
                    id
                }
            }.getOrNull()
        }

        @Composable
        fun composeStringWithTags(key: TextRes, vararg tags: String): String {
            // Does the same placeholder rewrite on text from translate, so it can only be called
            // during composition.
            var value = key.translate()
            // "%(tag)s" 자리를 순서대로 "%1$s", "%2$s" ... 로 바꾼다
            tags.forEachIndexed { index, arg ->
                val key = String.format("%%(%s)s", arg)
                val value1 = String.format("%%%d\$s", index + 1)
                value = value.replace(key, value1, ignoreCase = false)
            }
            return value
        }

    }

}
