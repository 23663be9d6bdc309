/*
 * Intent parameters that carry an optional list of strings as JSON under the "items" extra.
 * applyTo writes an empty string when items is null or encoding fails; onPrepareIntent reads the
 * extra back and leaves items null when the extra is absent or cannot be decoded, so readers must
 * handle null.
 */
package app.listselector

import android.content.Intent
import app.extensions.getStringExtraOrNull
import intentbuilder.IntentParams
import app.util2.IntentBuilder
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

open class ListSelectorModel : IntentParams() {

    var items: List<String>? = null

    override fun applyTo(intentUtils: IntentBuilder) {
        super.applyTo(intentUtils)
        intentUtils.putExtra(
            "items",
            items?.let {
                kotlin.runCatching {
                    channelJson.encodeToString(ListSerializer(String.serializer()).nullable, it)
                }.getOrNull()
            } ?: "",
        )
    }

    override fun onPrepareIntent(intent: Intent) {
        super.onPrepareIntent(intent)
        items = intent.getStringExtraOrNull("items")?.let {
            runCatching {
                channelJson.decodeFromString(ListSerializer(String.serializer()).nullable, it)
            }.getOrNull()
        }
    }
}
