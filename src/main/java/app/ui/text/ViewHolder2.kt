/*
 * Wraps a ReloadText under view, built by its no-argument constructor.
 */
package app.ui.text

data class ViewHolder2(
    val view: ReloadText = ReloadText(),
)
