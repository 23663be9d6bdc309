/*
 * Stand-in for the date adapter of the Kakao SDK (not served here), written from what this app
 * calls: a Gson adapter for java.util.Date, written and read as an ISO 8601 time in UTC
 * ("2024-01-31T09:30:00Z").
 */
package com.kakao.sdk.common.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class KakaoDateTypeAdapter : TypeAdapter<Date>() {

    private fun format() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun write(out: JsonWriter, value: Date?) {
        if (value == null) out.nullValue() else out.value(format().format(value))
    }

    override fun read(reader: JsonReader): Date? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        return format().parse(reader.nextString())
    }
}
