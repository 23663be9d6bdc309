/*
 * Produces a URL-encoded display title for a lounge item: a titled item uses its list's title, and
 * an integrated item uses the translated name of its messenger.
 */
package app.chat.lounge

import android.content.Context

import com.dordavel.channel.desk.android.enumerate.nameTranslateKey

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

import loungemodel.LoungeItem
import translation.getTranslation

class EncodedTitleJob(private val item: LoungeItem, private val context: Context) {
    suspend fun invokeSuspend(): String {
        val title = when (item) {
            is LoungeItem.Titled -> item.list.title
            is LoungeItem.Integrated -> getTranslation(item.integration.messenger.nameTranslateKey, context)
        }
        // Spaces become "+" and reserved characters are percent-encoded from their UTF-8 bytes.
        val encodedTitle = URLEncoder.encode(title, StandardCharsets.UTF_8.name())
        return encodedTitle
    }
}
