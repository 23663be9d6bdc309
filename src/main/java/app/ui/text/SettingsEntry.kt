/*
 * Exposes a HeaderHolder2 as settings, constructed with that class's own defaults.
 */
package app.ui.text

class SettingsEntry(
    val settings: HeaderHolder2 = HeaderHolder2()
)
