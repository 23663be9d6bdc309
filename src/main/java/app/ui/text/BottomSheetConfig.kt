/*
 * Wraps a ViewHolder as bottomSheet, with a new one built for each instance by default.
 */
package app.ui.text

class BottomSheetConfig(
    val bottomSheet: ViewHolder = ViewHolder(),
)
