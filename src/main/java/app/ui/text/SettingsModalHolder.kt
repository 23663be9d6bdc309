/*
 * Keeps a private DescriptionHolder17 as settingsModal, created anew when omitted.
 */
package app.ui.text

class SettingsModalHolder(private val settingsModal: DescriptionHolder17 = DescriptionHolder17())
