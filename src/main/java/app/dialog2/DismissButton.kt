/*
 * A singleton dialog item for the dismiss entry that ButtonBuilder appends last.
 */
package app.dialog2

internal object DismissButton : DialogItem
