package app.saved2

/**
 * Pairs the channel id with the current manager's id for the Saved feature.
 */
data class SavedsMetadata(
    val channelId: String,
    val myManagerId: String
)
