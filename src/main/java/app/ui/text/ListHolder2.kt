/*
 * Holds an UnreadText group under list, default-constructed unless one is passed.
 */
package app.ui.text

class ListHolder2(
    val list: UnreadText = UnreadText(),
)
