/*
 * One row of the contact list: a user, a manager with online state, a device contact or the
 * segment selector. ContactListAdapter maps each kind to its own holder.
 */
package app.contact.list

sealed interface ActionType
