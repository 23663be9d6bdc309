/*
 * Wraps a TitleText8 as keepOldAccountButton and creates a default when it is omitted.
 */
package app.ui.text

class KeepOldAccountButton(val keepOldAccountButton: TitleText8 = TitleText8())
