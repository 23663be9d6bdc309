/*
 * Holds a contact read from the device, with a required id and optional name, number, company,
 * email and photo fields, usable as a SearchItem.
 */
package contacts.model

import android.net.Uri
import io.channel.desk.android.domain.entity.SearchItem

data class DeviceContact(
    val id: String,
    val lastName: String? = null,
    val firstName: String? = null,
    val displayName: String? = null,
    val number: String? = null,
    val normalizedNumber: String? = null,
    val company: String? = null,
    val email: String? = null,
    val photoUri: Uri? = null,
) : SearchItem<DeviceContact> {
    /**
     * This always returns 0, so any two contacts rank as equal.
     */
    override fun compareTo(other: DeviceContact): Int {
        return 0
    }
}
