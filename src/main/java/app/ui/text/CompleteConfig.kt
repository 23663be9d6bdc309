/*
 * Exposes one SubtitleTitle, complete, built with default arguments unless a caller supplies one.
 */
package app.ui.text

class CompleteConfig(
    val complete: SubtitleTitle = SubtitleTitle(),
)
