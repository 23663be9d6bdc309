/*
 * Wraps one HeaderDefaults as settings, default-constructed unless a caller supplies one.
 */
package app.ui.text

class SettingsHolder(
    val settings: HeaderDefaults = HeaderDefaults()
)
