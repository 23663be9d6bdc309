/*
 * Wraps a set group built from HelperTextTitle defaults.
 */
package app.ui.text

class SetHolder(
    val set : HelperTextTitle = HelperTextTitle()
)
