/*
 * Wraps a ChatDescriptionState as view, created through its no-argument constructor.
 */
package app.ui.text

class ViewHolder(
    val view: ChatDescriptionState =
        ChatDescriptionState(),
)
