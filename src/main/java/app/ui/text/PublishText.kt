/*
 * Holds the publish texts as a private nested holder that is set at construction.
 */
package app.ui.text

class PublishText(
    private val publish: SubtitleTitleState = SubtitleTitleState(),
)
