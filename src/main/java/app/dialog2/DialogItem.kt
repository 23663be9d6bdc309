/*
 * A sealed marker type for dialog entries, so their kinds are fixed within this module.
 */
package app.dialog2

internal sealed interface DialogItem
