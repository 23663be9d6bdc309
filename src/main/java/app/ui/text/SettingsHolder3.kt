/*
 * Keeps one private settings holder, default-built when no argument is given.
 */
package app.ui.text

class SettingsHolder3(
  private val settings: HeaderText11 = HeaderText11()
)
