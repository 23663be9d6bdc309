/*
 * Timeline entry of an epoch timestamp, text and color; the timestamp is read from the JSON key
 * "ts".
 */
package snippet.properties

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * time is derived once at construction and is not serialized; dividing by 1000 drops sub-second
 * milliseconds, so ts 1500 yields epoch second 1.
 */
@Serializable
@SerialName("com.dordavel.channel.desk.android.snippet.data.properties.SnippetTimelineItem")
data class SnippetTimelineItem(
    @SerialName("ts")
    val ts: Long = 0,
    val value: String = "",
    val color: SnippetTimelineColor = SnippetTimelineColor.White
) {
    // ts is in milliseconds; converted to local time in the system zone
    @Transient
    val time: LocalDateTime = Instant.ofEpochSecond(ts / 1000)
        .atZone(ZoneId.systemDefault())
        .toLocalDateTime()
}
