/*
 * The Json that the Retrofit converters of the API services read and write bodies with: the
 * channel serialization layer's decoding configuration and polymorphic module.
 */
package app.util2

import io.channel.desk.android.domain.serialization.core.ChannelSerializersModule
import io.channel.desk.android.domain.serialization.core.defaultJsonDeserializer
import kotlinx.serialization.json.Json

object ReportingJson {
    val json: Json by lazy {
        Json(defaultJsonDeserializer) {
            serializersModule = ChannelSerializersModule
        }
    }
}
