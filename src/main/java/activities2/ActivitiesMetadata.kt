/*
 * Holds a channel id and the myManagerId value as one immutable pair.
 */
package activities2

data class ActivitiesMetadata(
    val channelId: String,
    val myManagerId: String
)
