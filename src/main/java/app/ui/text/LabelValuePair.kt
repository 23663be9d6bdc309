/*
 * Pairs a ScopeState label with a GroupLabels value, both default-constructed.
 */
package app.ui.text

class LabelValuePair(private val label: ScopeState = ScopeState(), val value: GroupLabels = GroupLabels())
