/*
 * Wraps one public HeaderState5 as default settings, created new by default.
 */
package app.ui.text

class DefaultSettingsHolder(val defaultSettings: HeaderState5 = HeaderState5())
