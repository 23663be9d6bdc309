/*
 * Lets callers replace the contact list rows, optionally with a completion callback.
 */
package app.contact.list

interface ContactListView {
  fun setItems(items: List<ActionType>, callback: (() -> Unit)? = null)
}
