/*
 * Wraps one StatusLabels instance, constructed with its defaults unless the caller supplies one.
 */
package app.ui.text

class PanelStateHolder(
    private val state: StatusLabels = StatusLabels()
)
