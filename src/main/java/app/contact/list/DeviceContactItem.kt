/*
 * Wraps one address-book contact as a row in the contact list.
 */
package app.contact.list

import contacts.model.DeviceContact

class DeviceContactItem(
    val deviceContact: DeviceContact,
) : ActionType
