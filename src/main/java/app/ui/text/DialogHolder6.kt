/*
 * Exposes a dialog HeadingStrings value, constructed with its own defaults when not passed.
 */
package app.ui.text

class DialogHolder6(val dialog: HeadingStrings = HeadingStrings())
