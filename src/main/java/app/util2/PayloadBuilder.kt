/*
 * Collects keys and values into an AnyMap and encodes it as a JSON request body. Only create()
 * sets up the map. A builder made any other way keeps a null payload, so every put is skipped and
 * build throws. Each put replaces the payload with the result of plus.
 */
package app.util2

import io.channel.desk.android.domain.model.AnyMap
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.builtins.nullable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.HashMap

class PayloadBuilder {

    private var payload: AnyMap? = null

    companion object {

        fun create(): PayloadBuilder {
            val builder = PayloadBuilder()
            builder.payload = AnyMap(HashMap())
            return builder
        }
    }

    fun build(): RequestBody {
        val body = payload ?: throw NullPointerException("You must call 'form' first")
        return channelJson
            .encodeToString(AnyMap.serializer().nullable, body)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    fun merge(payload: AnyMap): PayloadBuilder {
        this.payload = this.payload?.plus(payload)
        return this
    }

    fun putMap(key: String, value: AnyMap?): PayloadBuilder {
        // Stores the inner map of the given AnyMap. A null value is stored as null under the key.
        payload = payload?.plus(key, value?.map)
        return this
    }

    fun putLazy(key: String, builder: () -> Any?): PayloadBuilder {
        // Because of the safe call, the lambda runs once, right here, and only when the payload
        // exists.
        payload = payload?.plus(key, builder())
        return this
    }

    fun putBoolean(key: String, value: Boolean?): PayloadBuilder {
        payload = payload?.plus(key, value)
        return this
    }

    fun putString(key: String, value: String?): PayloadBuilder {
        payload = payload?.plus(key, value)
        return this
    }

    fun putStringList(key: String, value: List<String>?): PayloadBuilder {
        payload = payload?.plus(key, value)
        return this
    }
}
