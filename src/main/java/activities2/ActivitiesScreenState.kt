/*
 * Holds the feed items to display plus the showNewActivities flag.
 */
package activities2

data class ActivitiesScreenState(
    val items: List<FeedItem>,
    val showNewActivities: Boolean
)
