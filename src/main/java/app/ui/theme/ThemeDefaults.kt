/*
 * Declares an empty singleton with no members or defaults.
 */
package app.ui.theme

object ThemeDefaults {
}
