/*
 * Wraps one private notice title object as its complete text, made fresh when omitted.
 */
package app.ui.text

class CompleteState(
    private val complete: NoticeTitle = NoticeTitle()
)
