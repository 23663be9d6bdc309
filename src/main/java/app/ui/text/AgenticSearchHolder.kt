/*
 * Holds a StepThinkDuration group under agenticSearch, default-constructed unless passed in.
 */
package app.ui.text

class AgenticSearchHolder(
    val agenticSearch: StepThinkDuration = StepThinkDuration(),
)
