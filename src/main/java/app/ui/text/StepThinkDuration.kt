/*
 * Pairs a public CompletedState step with a public MinuteSecondOption think duration.
 */
package app.ui.text

class StepThinkDuration(
    val step: CompletedState = CompletedState(),
    val thinkDuration: MinuteSecondOption = MinuteSecondOption()
)
