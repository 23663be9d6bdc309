/*
 * The holder of the texts that the design system's own components show; each file of
 * app.ui.strings declares one of them on it (BezierStrings.disconnected ...), as app.icons does
 * for the icons on ThemeDefaults.
 */
package app.ui.theme

object BezierStrings
