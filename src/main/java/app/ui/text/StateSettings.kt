/*
 * Wraps a private StatusStates instance, newly constructed unless the caller passes one.
 */
package app.ui.text

class StateSettings(private val state: StatusStates = StatusStates())
