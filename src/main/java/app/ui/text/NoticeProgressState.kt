/*
 * Pairs a PageTitleState for notices with a CompletedTitle for progress, both created by default.
 */
package app.ui.text

public class NoticeProgressState(
    private val notice: PageTitleState = PageTitleState(),
    private val progress: CompletedTitle = CompletedTitle(),
)
