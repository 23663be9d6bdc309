/*
 * Keeps private state and type text groups, which data-class equality compares.
 */
package app.ui.text

data class StateTypePair(
    private val state: NameHolder = NameHolder(),
    private val type: NameDescriptionText = NameDescriptionText(),
)
